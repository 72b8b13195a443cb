/*
 * Reads and writes Me.BpwMinAmounts as a JSON object keyed currency and
 * min_req_balance_to_start_booking, handing each value to an adapter obtained from Moshi. fromJson
 * records the keys it reads in a bit mask. When both keys appeared it calls the constructor
 * directly; otherwise it uses a cached default-argument constructor so Kotlin defaults fill the
 * absent properties.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Currency

class Me_BpwMinAmountsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Me.BpwMinAmounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency",
      "min_req_balance_to_start_booking")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minReqBalance")

  @Volatile
  private var constructorRef: Constructor<Me.BpwMinAmounts>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Me.BpwMinAmounts").append(')') }

  override fun fromJson(reader: JsonReader): Me.BpwMinAmounts? {
    var currency: Currency? = null
    var minReqBalance: BigDecimal? = null
    // Every bit starts set, and each key read clears its bit, so any bit still set marks a
    // property left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currency = nullableCurrencyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null is rejected here, while an absent key is left to the
          // constructor's default instead.
          minReqBalance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minReqBalance",
              "min_req_balance_to_start_booking", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is -1 and ~1 and ~2, which is ~3, or -4. With only currency
    // read, the mask is -2 and the reflective path runs.
    if (mask0 == 3.inv()) {
      return Me.BpwMinAmounts(
        currency = currency,
        minReqBalance = minReqBalance!!
      )
    } else {
      // The constructor found by reflection is kept in the volatile field, so two threads racing
      // here only repeat the lookup.
      val localConstructor: Constructor<Me.BpwMinAmounts> = this.constructorRef ?:
          Me.BpwMinAmounts::class.java.getDeclaredConstructor(Currency::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          currency,
          minReqBalance,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Me.BpwMinAmounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableCurrencyAdapter.toJson(writer, value_.currency)
    writer.name("min_req_balance_to_start_booking")
    bigDecimalAdapter.toJson(writer, value_.minReqBalance)
    writer.endObject()
  }
}
