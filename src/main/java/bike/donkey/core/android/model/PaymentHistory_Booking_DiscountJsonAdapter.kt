/*
 * Converts a discount object with a name, an integer percentage and a BigDecimal amount to and
 * from PaymentHistory.Booking.Discount, and serves as the delegate behind the booking adapter's
 * discount field. fromJson collects the three keys and marks each one found in a mask. It then
 * uses either the plain constructor or a cached reflective defaults constructor. toJson always
 * writes all three keys.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class PaymentHistory_Booking_DiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentHistory.Booking.Discount>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "percentage",
      "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Int::class.java is the primitive int, matching the primitive percentage parameter of the
   * constructor.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "percentage")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi instance must supply one, or this
   * lookup fails when the adapter is created.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<PaymentHistory.Booking.Discount>? = null

  public override fun fromJson(reader: JsonReader): PaymentHistory.Booking.Discount {
    var localName: String? = null
    // Starts at 0 rather than null because the reflective constructor takes a primitive int.
    // Passing null there would fail to unbox, while 0 with its mask bit set is replaced by the
    // default.
    var localPercentage: Int? = 0
    var localAmount: BigDecimal? = null
    // Bits: name 1, percentage 2, amount 4.
    var constructorArgsMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localName = nullableStringAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000001.inv()
        }
        1 -> {
          // A JSON null is rejected, so percentage never holds null once it starts at 0.
          localPercentage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("percentage", "percentage", reader)
          constructorArgsMask = constructorArgsMask and 0x00000002.inv()
        }
        2 -> {
          localAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amount", "amount", reader)
          constructorArgsMask = constructorArgsMask and 0x00000004.inv()
        }
        else -> {
        }
      }
    }

    reader.endObject()

    // 0xfffffff8 is -1 with the low three bits cleared. For example, {"name":"X","amount":5}
    // clears bits 1 and 4 only, giving 0xfffffffa, so the code takes the reflective path and
    // percentage gets its default.
    if (constructorArgsMask == 0xfffffff8.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return PaymentHistory.Booking.Discount(
          name = localName,
          percentage = localPercentage!!,
          amount = localAmount as BigDecimal)
    }

    // The signature lists String, primitive int and BigDecimal, then the int mask and the marker
    // type.
    val localConstructor: Constructor<PaymentHistory.Booking.Discount> = this.constructorRef ?:
        PaymentHistory.Booking.Discount::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, BigDecimal::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }

    return localConstructor.newInstance(
        localName,
        localPercentage,
        localAmount,
        constructorArgsMask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentHistory.Booking.Discount?) {
    // Null cannot be written, so nullable use needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)

    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)

    writer.endObject()
  }

  /**
   * 53 is 21 for GeneratedJsonAdapter(, 31 for PaymentHistory.Booking.Discount and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      "PaymentHistory.Booking.Discount".let { append("GeneratedJsonAdapter(").append(it).append(')') }
      }
}
