/*
 * Converts VehicleEnableRequest to and from a JSON object whose single known key is "bike". The
 * nested object is delegated to whatever adapter Moshi supplies for VehicleEnableRequest.Instance.
 * fromJson needs the key to be present and non-null, throws otherwise, and skips any other key.
 * toJson writes only "bike".
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleEnableRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleEnableRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bike")

    /**
     * Resolved once, when the adapter is built. The "vehicle" argument names the property in
     * Moshi's error messages.
     */
    private val instanceAdapter: JsonAdapter<VehicleEnableRequest.Instance> =
        moshi.adapter(VehicleEnableRequest.Instance::class.java, emptySet(), "vehicle")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VehicleEnableRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleEnableRequest {
        var vehicle: VehicleEnableRequest.Instance? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "bike": null fails here with an unexpected-null error. An absent
                    // key fails only after the loop.
                    vehicle =
                        instanceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vehicle", "bike", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other": 1} skips "other", leaves vehicle null and throws a missing-property
        // error naming vehicle and bike.
        return VehicleEnableRequest(
            vehicle = vehicle ?: throw Util.missingProperty("vehicle", "bike", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleEnableRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bike")
        // The nested object is written by the Instance adapter, giving {"bike": {"hub_id": n}}
        // with the generated adapters.
        instanceAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }
}
