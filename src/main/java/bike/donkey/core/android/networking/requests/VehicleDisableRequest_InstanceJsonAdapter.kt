/*
 * Reads and writes the JSON object for VehicleDisableRequest.Instance, whose only known key is
 * "hub_id" holding a nullable Int. fromJson matches each name against the options table, decodes
 * "hub_id" through the boxed Int adapter and discards everything else. toJson writes the "hub_id"
 * name and hands the value, null or not, to that same adapter.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleDisableRequest_InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleDisableRequest.Instance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hub_id")

    /**
     * Boxed Int type, so a JSON null for "hub_id" can come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hubId")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("VehicleDisableRequest.Instance").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleDisableRequest.Instance {
        var hubId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "hub_id" key overwrites the earlier value, so the last one wins.
                0 -> hubId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check, so {} builds an Instance with hubId null.
        return VehicleDisableRequest.Instance(
            hubId = hubId
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleDisableRequest.Instance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hub_id")
        nullableIntAdapter.toJson(writer, value_.hubId)
        writer.endObject()
    }
}
