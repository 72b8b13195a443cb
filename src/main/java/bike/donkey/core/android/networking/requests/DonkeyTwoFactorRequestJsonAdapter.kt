/*
 * Converts DonkeyTwoFactorRequest to and from a one-key JSON object holding attempt_uid. fromJson
 * skips every other key and throws if attempt_uid is null or absent. toJson throws on a null
 * request unless the adapter is wrapped with nullSafe().
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DonkeyTwoFactorRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DonkeyTwoFactorRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attempt_uid")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "attemptId")

  override fun toString(): String {
      // The capacity of 44 is exact: 21 for the prefix, 22 for the type name and 1 for the closing
      // bracket.
      return StringBuilder(44).apply {
        append("GeneratedJsonAdapter(")
        append("DonkeyTwoFactorRequest")
        append(")")
      }.toString()
    }

  override fun fromJson(reader: JsonReader): DonkeyTwoFactorRequest {
      var attemptId: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
            // For {'attempt_uid':'a','x':1}, index 0 stores 'a', while x takes the -1 branch and
            // is skipped.
            0 -> attemptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptId", "attempt_uid", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return DonkeyTwoFactorRequest(
          attemptId = attemptId ?: throw Util.missingProperty("attemptId", "attempt_uid", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: DonkeyTwoFactorRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("attempt_uid")
      stringAdapter.toJson(writer, value_.attemptId)
    writer.endObject()
    }
  }
