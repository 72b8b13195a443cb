/*
 * Reads and writes EmailUpdateRequest as a JSON object with one key, such as {"new_email": "..."}.
 * fromJson keeps the value in a nullable local and builds the request only after the object ends.
 * toJson refuses a null request and then writes the single key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmailUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailUpdateRequest>() {
  private val options: Options = Options.of("new_email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newEmail")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("EmailUpdateRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): EmailUpdateRequest {
    var newEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for new_email and -1 for any other key, and both the name and the value
      // of that key are skipped.
      when (reader.selectName(options)) {
        0 -> newEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newEmail",
            "new_email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without new_email, such as {}, throws missingProperty here, while a null value has
    // already been rejected inside the loop.
    return EmailUpdateRequest(
        newEmail = newEmail ?: throw Util.missingProperty("newEmail", "new_email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmailUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_email")
    stringAdapter.toJson(writer, value_.newEmail)
    writer.endObject()
  }
}
