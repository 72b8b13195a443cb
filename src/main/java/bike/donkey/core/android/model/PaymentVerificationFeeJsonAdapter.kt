/*
 * Reads and writes PaymentVerificationFee as a JSON object with the keys value and currency.
 * fromJson clears one mask bit per key read. When both keys are present, it calls the constructor
 * directly. Otherwise it calls the default-argument constructor by reflection with the mask, so
 * absent fields take their declared defaults.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentVerificationFeeJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentVerificationFee>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feeRaw")

  @Volatile
  private var constructorRef: Constructor<PaymentVerificationFee>? = null

  /**
   * 44 is the length of the produced text: 21 for the prefix, 22 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentVerificationFee").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentVerificationFee {
    var _mask = -1
    reader.beginObject()

    var feeRaw: String? = null
    var currencyCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          feeRaw = stringAdapter.fromJson(reader)
          // Both fields are non-null: an explicit JSON null throws, but a missing key only leaves
          // its bit set.
          if (feeRaw == null) {
            throw Util.unexpectedNull("feeRaw", "value", reader)
          }
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          currencyCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currencyCode", "currency", reader)
          _mask = _mask and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For {"value":"1.2"} the mask ends at 0xfffffffe, so the
    // reflective path runs and currencyCode falls back to "EUR".
    if (_mask == 0xfffffffc.toInt()) {
      return PaymentVerificationFee(
          feeRaw = feeRaw!!,
          currencyCode = currencyCode!!
      )
    } else {
      // This is looked up once and cached in constructorRef; its signature is the two strings, the
      // int mask and the marker, and the trailing null passed below fills the marker.
      val localConstructor: Constructor<PaymentVerificationFee> = this.constructorRef ?:
          PaymentVerificationFee::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          feeRaw,
          currencyCode,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentVerificationFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.feeRaw)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
