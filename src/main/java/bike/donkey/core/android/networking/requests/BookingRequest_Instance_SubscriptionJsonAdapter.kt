/*
 * Reads and writes BookingRequest.Instance.Subscription as a JSON object with a single numeric
 * "id" key. fromJson skips unknown keys and requires id to be present and non-null. toJson writes
 * id back and rejects a null instance.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BookingRequest_Instance_SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingRequest.Instance.Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("BookingRequest.Instance.Subscription").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingRequest.Instance.Subscription {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parsing the number is left to the Int adapter. A null result throws
                    // unexpectedNull naming both the property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "id" key was seen, missingProperty throws instead, so every Subscription built
        // here carries an id.
        return BookingRequest.Instance.Subscription(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingRequest.Instance.Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
