/*
 * Reads and writes BookingRequest.Instance.Email as a JSON object with a single "email" key.
 * fromJson accepts its key in any position, skips unknown keys, and requires email to be present
 * and non-null. toJson writes the one key back and rejects a null instance.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BookingRequest_Instance_EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingRequest.Instance.Email>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BookingRequest.Instance.Email").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingRequest.Instance.Email {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for email throws unexpectedNull here. A missing key throws
                    // missingProperty after the loop, so an Email built by this adapter never
                    // holds null.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed as name plus value, so extra fields sent next to
                    // email don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingRequest.Instance.Email(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingRequest.Instance.Email?) {
        if (value == null) {
            // Writing a null Email throws; a nullable element needs this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
