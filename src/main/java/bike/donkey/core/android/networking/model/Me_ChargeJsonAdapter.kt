/*
 * Converts Me.Charge to and from a JSON object whose keys id, paid_with and total map to the
 * properties id, paidWith and amount. fromJson records each key it reads in a bit mask. It builds
 * the object directly when all three keys were present; otherwise it goes through a cached
 * default-argument constructor so missing properties take their Kotlin defaults. toJson writes all
 * three keys in a fixed order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Me_ChargeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Me.Charge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "paid_with", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paidWith")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<Me.Charge>? = null

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Me.Charge").append(')') }

  override fun fromJson(reader: JsonReader): Me.Charge? {
    // Starts at 0 rather than null so that a missing id can still be passed to the constructor's
    // primitive int parameter, where the mask selects the default instead.
    var id: Int? = 0
    var paidWith: String? = null
    var amount: BigDecimal? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null for id or total throws, while paid_with may be null.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          paidWith = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "total", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~7 is -8, meaning all three bits were cleared. If only total was read, the mask is -5, and
    // bits 0 and 1 tell the constructor to default id and paidWith.
    if (mask0 == 7.inv()) {
      return Me.Charge(
        id = id!!,
        paidWith = paidWith,
        amount = amount!!
      )
    } else {
      val localConstructor: Constructor<Me.Charge> = this.constructorRef ?:
          Me.Charge::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          paidWith,
          amount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Me.Charge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("paid_with")
    nullableStringAdapter.toJson(writer, value_.paidWith)
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
