/*
 * Serializes PayPalPaymentRequest to and from JSON using the wire names payment_method_nonce,
 * device_data and location rather than the Kotlin property names. The two required strings share
 * one non-null string adapter, and location uses a nullable one. fromJson gathers values into
 * locals and checks them only after the whole object is read.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalPaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method_nonce", "device_data", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PayPalPaymentRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PayPalPaymentRequest {
    var nonce: String? = null
    var deviceData: String? = null
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The error names both the Kotlin property and the JSON key, for example nonce and
        // payment_method_nonce, and a JSON null here fails immediately.
        0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "payment_method_nonce",
            reader)
        1 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData", "device_data",
            reader)
        2 -> location = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing nonce or device_data throws, while a missing location just stays null. An object
    // holding only payment_method_nonce a and device_data b therefore decodes with a null
    // location.
    return PayPalPaymentRequest(
        nonce = nonce ?: throw Util.missingProperty("nonce", "payment_method_nonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "device_data", reader),
        location = location
    )
  }

  /**
   * Null requests are rejected, so callers that need nullable values wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PayPalPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method_nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.name("device_data")
    stringAdapter.toJson(writer, value_.deviceData)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
