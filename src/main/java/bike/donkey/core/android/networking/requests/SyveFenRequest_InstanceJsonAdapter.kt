/*
 * Converts SyveFenRequest.Instance to and from a JSON object with six keys. Five are required:
 * end_mode, with_vehicle, latitude, longitude and accuracy; hub_id is optional and maps to
 * withHubIdentifier. fromJson collects each value into a nullable local as keys arrive in any
 * order, then builds the Instance, throwing if any required value is missing or JSON null. toJson
 * writes the keys in one fixed order, and unknown input keys are skipped.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyveFenRequest_InstanceJsonAdapter(moshi: Moshi) : JsonAdapter<SyveFenRequest.Instance>() {
    /**
     * selectName indices run from 0 (end_mode) to 5 (hub_id), in the same order as the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end_mode", "with_vehicle", "latitude",
            "longitude", "accuracy", "hub_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "endMode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "withVehicle")

    /**
     * One Double adapter is shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    /**
     * Accuracy is a Float, so it is read and written with single precision, unlike the
     * coordinates.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "accuracy")

    /**
     * A separate nullable String adapter is needed because hub_id, unlike end_mode, may be JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "withHubIdentifier")

    override fun fromJson(reader: JsonReader): SyveFenRequest.Instance {
        var endMode: String? = null
        var withVehicle: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Float? = null
        // This is the only local that may legally stay null: hub_id may be absent or JSON null.
        var withHubIdentifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endMode", "end_mode",
                        reader)
                1 -> withVehicle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withVehicle",
                        "with_vehicle", reader)
                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
                        reader)
                3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude",
                        reader)
                4 -> accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "accuracy",
                        reader)
                // There is no null check here; a JSON null simply leaves withHubIdentifier null.
                5 -> withHubIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input lacking "accuracy" passes the loop but throws
        // missingProperty("accuracy", "accuracy") here; required values are checked in the order
        // they are listed.
        return SyveFenRequest.Instance(
                endMode = endMode ?: throw Util.missingProperty("endMode", "end_mode", reader),
                withVehicle = withVehicle ?: throw Util.missingProperty("withVehicle", "with_vehicle", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
                withHubIdentifier = withHubIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyveFenRequest.Instance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end_mode")
        stringAdapter.toJson(writer, value_.endMode)
        writer.name("with_vehicle")
        // with_vehicle is written as a JSON true or false, and reading it back requires one of
        // those literals.
        booleanAdapter.toJson(writer, value_.withVehicle)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value_.accuracy)
        writer.name("hub_id")
        // When withHubIdentifier is null, the writer's serializeNulls setting decides whether
        // hub_id is emitted as null or dropped.
        nullableStringAdapter.toJson(writer, value_.withHubIdentifier)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 ("GeneratedJsonAdapter(") + 25 ("SyveFenRequest.Instance") + 1 (')'), so the
        // builder never grows.
        return StringBuilder(47).apply {
            append("GeneratedJsonAdapter(")
            append("SyveFenRequest.Instance")
            append(')')
        }.toString()
    }
}
