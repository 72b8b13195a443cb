/*
 * Converts ElmeLinRequest to and from {"auto_offer_uuid": offerId}. fromJson keeps the string
 * under that key and skips every other key along with its value. Only after endObject does it
 * check that the key was found. toJson writes the single key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElmeLinRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ElmeLinRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auto_offer_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "offerId")

    override fun toString(): String = "GeneratedJsonAdapter(${"ElmeLinRequest"})"

    override fun fromJson(reader: JsonReader): ElmeLinRequest {
        var offerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, whereas an absent key is reported after the
                // loop.
                0 -> offerId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offerId", "auto_offer_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"auto_offer_uuid": "a1", "extra": true} yields offerId "a1"; {} throws a
        // missing-property error naming auto_offer_uuid.
        return ElmeLinRequest(
                    offerId ?: throw Util.missingProperty("offerId", "auto_offer_uuid", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: ElmeLinRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Always emits exactly one key, so the output matches what fromJson requires.
        writer.beginObject()
        writer.name("auto_offer_uuid")
        stringAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }
}
