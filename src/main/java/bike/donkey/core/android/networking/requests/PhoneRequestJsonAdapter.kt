/*
 * Converts PhoneRequest to and from a JSON object with the keys "number", "token" and "key_id",
 * using Moshi's streaming reader and writer. fromJson collects values into nullable locals and
 * skips unknown keys. It builds the object only after the whole JSON object has been read, and
 * "number" is required. toJson writes all three keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CLASS - DO NOT MODIFY
 * @see [PhoneRequest]
 */
class PhoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneRequest>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0, 1 and 2 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "token", "key_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "number")

  /**
   * One adapter serves both token and key_id and accepts JSON null, unlike stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "token")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PhoneRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneRequest {
    var number: String? = null
    var token: String? = null
    var keyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "number", as in {"number": null}, fails here with unexpectedNull.
        0 -> number = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("number", "number", reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> keyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so an extra
          // field is ignored whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "number" is caught only here, after endObject; an absent token or key_id stays
    // null.
    return PhoneRequest(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        token = token,
        keyId = keyId
    )
  }

  override fun toJson(writer: JsonWriter, value: PhoneRequest?) {
    // A null value throws instead of writing JSON null; callers who need null support wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("key_id")
    nullableStringAdapter.toJson(writer, value.keyId)
    writer.endObject()
  }
}
