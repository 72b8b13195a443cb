/*
 * Reads and writes CancelRentalRequest.Instance as a JSON object with two optional string keys,
 * both handled by one nullable String adapter. Unlike the outer request, no key is required and
 * null is accepted, so any object, even an empty one, decodes.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CancelRentalRequest_InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelRentalRequest.Instance>() {

    /**
     * Index 0 is cancellation_type and index 1 is cancellation_reason, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancellation_type", "cancellation_reason")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cancellationType")

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("CancelRentalRequest.Instance").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CancelRentalRequest.Instance {
        reader.beginObject()

        var cancellationType: String? = null
        var cancellationReason: String? = null
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != -1) {
                when (selection) {
                    0 -> {
                        // A JSON null is stored as it is, and a repeated key keeps the last value
                        // read.
                        cancellationType = nullableStringAdapter.fromJson(reader)
                    }
                    1 -> {
                        cancellationReason = nullableStringAdapter.fromJson(reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Keys absent from the input leave their property null; for example {} gives an Instance
        // with both values null.
        return CancelRentalRequest.Instance(
            cancellationType = cancellationType,
            cancellationReason = cancellationReason
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelRentalRequest.Instance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even for null values; whether a null survives in the output
        // depends on the writer's serializeNulls setting.
        writer.name("cancellation_type")
        nullableStringAdapter.toJson(writer, value_.cancellationType)
        writer.name("cancellation_reason")
        nullableStringAdapter.toJson(writer, value_.cancellationReason)
        writer.endObject()
    }
}
