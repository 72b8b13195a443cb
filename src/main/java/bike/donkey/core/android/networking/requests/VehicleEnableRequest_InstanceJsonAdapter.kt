/*
 * Converts VehicleEnableRequest.Instance to and from {"hub_id": n}, where the hub id is a required
 * Int. Unlike the disable request's Instance adapter, fromJson rejects both a null value and a
 * missing key. toJson writes the value through the primitive Int adapter.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleEnableRequest_InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleEnableRequest.Instance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hub_id")

    /**
     * Primitive int type, so null is not an accepted hub id. The elvis below turns any null result
     * into an unexpected-null error that names hubId and hub_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "hubId")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("VehicleEnableRequest.Instance").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleEnableRequest.Instance {
        // Nullable only as a not-yet-seen marker, and it stays null until a "hub_id" key is read.
        var hubId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hubId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubId", "hub_id",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches here with hubId null and throws a missing-property error, while
        // {"hub_id": 7} returns Instance(7).
        return VehicleEnableRequest.Instance(
            hubId = hubId ?: throw Util.missingProperty("hubId", "hub_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleEnableRequest.Instance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hub_id")
        intAdapter.toJson(writer, value_.hubId)
        writer.endObject()
    }
}
