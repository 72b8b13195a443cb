/*
 * Reads and writes the VehicleDisableRequest wrapper. It maps the JSON key bike to the property
 * vehicle and passes the inner object to the adapter for VehicleDisableRequest.Instance. Only the
 * bike key is recognized, and any other key is skipped.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleDisableRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleDisableRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bike",
    )
    /**
     * The last argument uses the property name vehicle, while options and toJson use the JSON key
     * bike.
     */
    private val instanceAdapter: JsonAdapter<VehicleDisableRequest.Instance> = moshi.adapter(
        VehicleDisableRequest.Instance::class.java,
        emptySet(),
        "vehicle",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(VehicleDisableRequest)"

    override fun fromJson(reader: JsonReader): VehicleDisableRequest {
        reader.beginObject()
        var vehicle: VehicleDisableRequest.Instance? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both vehicle, the property, and bike, the JSON key, so the
                // message can be traced from either side.
                0 -> vehicle = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicle",
                    "bike",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without bike fails here after the object is fully read; a bike value of null has
        // already failed inside the loop.
        return VehicleDisableRequest(
            vehicle = vehicle ?: throw Util.missingProperty("vehicle", "bike", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VehicleDisableRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The output is written under the same key that options reads, so a value written by
        // toJson goes back into vehicle when read by fromJson.
        writer.name("bike")
        instanceAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }
}
