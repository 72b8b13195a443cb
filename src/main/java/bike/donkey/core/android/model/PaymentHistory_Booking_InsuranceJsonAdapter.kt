/*
 * Converts an insurance object with a day count and a BigDecimal amount to and from
 * PaymentHistory.Booking.Insurance, and serves as the delegate behind the booking adapter's
 * insurance field. fromJson reads the two keys in any order and skips unknown ones. It then builds
 * the result directly when both keys appeared, and otherwise through a cached reflective defaults
 * constructor driven by a two-bit presence mask. toJson writes days and then amount.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class PaymentHistory_Booking_InsuranceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentHistory.Booking.Insurance>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "days",
      "amount")

  /**
   * This is the primitive int adapter, matching the primitive days parameter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "days")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Looked up on the first read that lacks days or amount, then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentHistory.Booking.Insurance>? = null

  public override fun fromJson(reader: JsonReader): PaymentHistory.Booking.Insurance {
    // The 0 is a placeholder for the primitive int slot of the reflective constructor, where null
    // could not be unboxed. When the key is absent, the set bit makes the constructor use the
    // default instead of 0.
    var localDays: Int? = 0
    var localAmount: BigDecimal? = null
    // Bits: days 1, amount 2.
    var constructorArgsMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localDays = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("days", "days", reader)
          constructorArgsMask = constructorArgsMask and 0x00000001.inv()
        }
        1 -> {
          // Amount must be present as a number whenever the key appears, because a JSON null
          // throws here instead of falling back to a default.
          localAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amount", "amount", reader)
          constructorArgsMask = constructorArgsMask and 0x00000002.inv()
        }
        else -> {
        }
      }
    }

    reader.endObject()

    // 0xfffffffc means both bits were cleared. For example, {"amount":12.5} leaves bit 1 set,
    // giving 0xfffffffe, so days comes from the constructor's default.
    if (constructorArgsMask == 0xfffffffc.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return PaymentHistory.Booking.Insurance(
          days = localDays!!,
          amount = localAmount as BigDecimal)
    }

    // The signature is the primitive int, BigDecimal, then the int mask and the marker type, in
    // constructor order.
    val localConstructor: Constructor<PaymentHistory.Booking.Insurance> = this.constructorRef ?:
        PaymentHistory.Booking.Insurance::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }

    return localConstructor.newInstance(
        localDays,
        localAmount,
        constructorArgsMask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentHistory.Booking.Insurance?) {
    // Null cannot be written, so callers that need null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("days")
    intAdapter.toJson(writer, value_.days)

    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)

    writer.endObject()
  }

  /**
   * 54 is 21 for GeneratedJsonAdapter(, 32 for PaymentHistory.Booking.Insurance and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      "PaymentHistory.Booking.Insurance".let { append("GeneratedJsonAdapter(").append(it).append(')')
          } }
}
