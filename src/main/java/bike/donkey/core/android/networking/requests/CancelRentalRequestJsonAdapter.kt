/*
 * Reads and writes CancelRentalRequest as a JSON object holding a single "rental" object, and
 * hands that nested object to the Moshi adapter for CancelRentalRequest.Instance. Reading requires
 * the key to be present with a non-null value, and writing always emits it.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CancelRentalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelRentalRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rental")

    /**
     * Resolved from moshi when this adapter is constructed, so an adapter for Instance must be
     * available by then.
     */
    private val instanceAdapter: JsonAdapter<CancelRentalRequest.Instance> =
        moshi.adapter(CancelRentalRequest.Instance::class.java, emptySet(), "rental")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CancelRentalRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CancelRentalRequest {
        reader.beginObject()

        var rental: CancelRentalRequest.Instance? = null
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != -1) {
                when (selection) {
                    0 -> {
                        rental = instanceAdapter.fromJson(reader)
                        // An explicit JSON null for rental throws at once, before the rest of the
                        // object is read.
                        if (rental == null) {
                            throw Util.unexpectedNull("rental", "rental", reader)
                        }
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Runs after endObject, so an absent rental key fails only once the whole object,
        // including any skipped keys, has been consumed.
        if (rental == null) throw Util.missingProperty("rental", "rental", reader)
        return CancelRentalRequest(rental)
    }

    override fun toJson(writer: JsonWriter, value_: CancelRentalRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rental")
        instanceAdapter.toJson(writer, value_.rental)
        writer.endObject()
    }
}
