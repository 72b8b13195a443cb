/*
 * Converts Me.Bill to and from JSON with Moshi. fromJson reads only total_due_dec_str through a
 * BigDecimal adapter and skips every other key. A bitmask records whether the amount was seen, and
 * that decides between the plain constructor and a defaults constructor found by reflection and
 * cached in constructorRef. toJson always writes the amount key.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class Me_BillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Me.Bill>() {
  /**
   * selectName returns 0 for this single known key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_due_dec_str")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Volatile lets a constructor looked up on one thread be seen by other threads. A race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Me.Bill>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Me.Bill)"

  override fun fromJson(reader: JsonReader): Me.Bill {
    var amount: BigDecimal? = null
    // Bit set for each parameter that was not read and must take its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the zero default.
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "total_due_dec_str", reader)
          // Clears bit 0, so the mask goes from -1 (all bits set) to 0xfffffffe, which marks
          // amount as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask matches only once amount was read, so the plain constructor always gets a non-null
    // value. For example, {} leaves the mask at -1 and takes the else path.
    if (mask0 == 0xfffffffe.toInt()) {
      return Me.Bill(
          amount = amount as BigDecimal
      )
    } else {
      // Use the synthetic default constructor so missing values take their defaults
      val localConstructor: Constructor<Me.Bill> = this.constructorRef
          ?: Me.Bill::class.java.getDeclaredConstructor(BigDecimal::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // A set bit 0 in the mask tells this constructor to replace the null amount with its zero
      // default.
      return localConstructor.newInstance(
          amount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Me.Bill?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_due_dec_str")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
