/*
 * Converts PhoneVerificationRequest to and from a JSON object with the keys "number" and "code",
 * using Moshi's streaming API. fromJson gathers values into nullable locals and skips unknown
 * keys, then builds the object after endObject. toJson writes both keys in a fixed order. One
 * String adapter serves both fields because neither may be null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CLASS - DO NOT MODIFY
 * @see [PhoneVerificationRequest]
 */
class PhoneVerificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneVerificationRequest>() {
  /**
   * The indexes 0 and 1 that selectName returns match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "number")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PhoneVerificationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneVerificationRequest {
    var number: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("number", "number", reader)
        // A JSON null for "code", as in {"code": null}, throws here rather than yielding a null
        // code.
        1 -> code = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after the whole object is read, so {"number":"1"} throws
    // missingProperty for code.
    return PhoneVerificationRequest(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhoneVerificationRequest?) {
    // A null value throws instead of producing JSON null; wrap the adapter with nullSafe() where
    // null must be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
