/*
 * Converts Cost to and from a JSON object with the keys "amount" and "currency". The values
 * themselves go through Moshi's BigDecimal and nullable String adapters. When reading, a bit mask
 * records which keys appeared. Absent keys send construction through a cached reflective
 * constructor, which lets Cost supply its defaults. Writing rejects null and always emits both
 * keys.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class CostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Cost>() {
  @Volatile
  private var constructorRef: Constructor<Cost>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Cost").append(')') }

  override fun fromJson(reader: JsonReader): Cost {
    var amount: BigDecimal? = null
    var currencyCode: String? = null
    // Each key that is read clears one bit: bit 0 for amount, bit 1 for currency.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for amount throws instead of being stored, because amount is non-null.
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared. If only amount was read, mask0 is 0xfffffffe,
    // so the reflective path is taken.
    if (mask0 == 0xfffffffc.toInt()) {
      // Both fields were read, so the constructor can be called directly.
      return Cost(amount as BigDecimal, currencyCode)
    }
    // Racing threads may each look the constructor up, but they cache an equivalent result.
    val localConstructor: Constructor<Cost> = constructorRef ?:
        Cost::class.java.getDeclaredConstructor(BigDecimal::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(amount, currencyCode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Cost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
