/*
 * Converts DonkeySignInRequest to and from a JSON object with the string keys email, password and
 * app_uid. All three properties share one String adapter because their types match. fromJson
 * accepts the keys in any order, skips unknown ones, and throws if any key is null or absent.
 * toJson rejects a null request and writes the keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DonkeySignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DonkeySignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "app_uid")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "email")

  override fun toString(): String {
      // The capacity of 41 fits exactly: 21 for the prefix, 19 for the type name and 1 for the
      // closing bracket.
      return StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("DonkeySignInRequest")
        append(")")
      }.toString()
    }

  override fun fromJson(reader: JsonReader): DonkeySignInRequest {
      var email: String? = null
      var password: String? = null
      var appUuid: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        // The JSON key app_uid differs from the property name appUuid, and error messages report
        // both names.
        2 -> appUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUuid", "app_uid", reader)
            -1 -> {
            // Skipping both the unknown name and its value leaves the reader positioned on the
            // next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return DonkeySignInRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          appUuid = appUuid ?: throw Util.missingProperty("appUuid", "app_uid", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: DonkeySignInRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
      writer.name("password")
      stringAdapter.toJson(writer, value_.password)
      writer.name("app_uid")
      stringAdapter.toJson(writer, value_.appUuid)
    writer.endObject()
    }
  }
