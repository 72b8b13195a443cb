/*
 * Reads and writes PaymentIntentRequest as a JSON object whose only key, location, may be absent
 * or null when reading.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentIntentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIntentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentIntentRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentIntentRequest {
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for location and -1 for any other key. Keys returning -1 are skipped
      // along with their values, so decoding tolerates extra fields.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> location = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PaymentIntentRequest(
        location = location
    )
  }

  /**
   * A null request throws, while a null location is passed to the nullable adapter, which writes
   * it as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentIntentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
