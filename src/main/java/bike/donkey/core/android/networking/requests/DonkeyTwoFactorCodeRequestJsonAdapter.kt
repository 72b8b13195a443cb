/*
 * Converts DonkeyTwoFactorCodeRequest to and from a JSON object with the keys attempt_uid and
 * code, both read and written through one shared String adapter. fromJson ignores key order and
 * unknown keys, lets a repeated key overwrite the earlier value, and throws when either key is
 * null or missing. toJson writes attempt_uid first and then code.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DonkeyTwoFactorCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DonkeyTwoFactorCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attempt_uid", "code")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "attemptId")

  override fun toString(): String {
      // The capacity of 48 is the exact length: 21 for the prefix, 26 for the type name and 1 for
      // the closing bracket.
      return StringBuilder(48).apply {
        append("GeneratedJsonAdapter(")
        append("DonkeyTwoFactorCodeRequest")
        append(")")
      }.toString()
    }

  override fun fromJson(reader: JsonReader): DonkeyTwoFactorCodeRequest {
      var attemptId: String? = null
      var code: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
            0 -> attemptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptId", "attempt_uid", reader)
            1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // The object is closed before the values are checked, so a missing key is reported only
      // after the whole object has been read.
      reader.endObject()
      return DonkeyTwoFactorCodeRequest(
          attemptId = attemptId ?: throw Util.missingProperty("attemptId", "attempt_uid", reader),
          code = code ?: throw Util.missingProperty("code", "code", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: DonkeyTwoFactorCodeRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("attempt_uid")
      stringAdapter.toJson(writer, value_.attemptId)
      writer.name("code")
      stringAdapter.toJson(writer, value_.code)
    writer.endObject()
    }
  }
