/*
 * Converts BatteryReportRequest to and from a one-key JSON object, {"battery_percentage": level}.
 * fromJson scans the object, keeps the value of the one known key and skips any other, then builds
 * the request after endObject. toJson always writes that single key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryReportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("battery_percentage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "level")

    override fun toString(): String = "GeneratedJsonAdapter(${"BatteryReportRequest"})"

    override fun fromJson(reader: JsonReader): BatteryReportRequest {
        var level: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins.
                0 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "battery_percentage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"battery": 80} skips that key through the -1 branch, leaves level null, and
        // fails here with a missing-property error for battery_percentage.
        return BatteryReportRequest(
                    level ?: throw Util.missingProperty("level", "battery_percentage", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: BatteryReportRequest?) {
        // Null requests are rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("battery_percentage")
        intAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
