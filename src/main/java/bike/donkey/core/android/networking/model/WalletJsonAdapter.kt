/*
 * Converts `Wallet` to and from a JSON object for Moshi. `fromJson` reads the keys once in any
 * order, and the index that `selectName` returns chooses which delegate adapter decodes each
 * value. Unknown keys are skipped. `deposited` and `bonus` must be present and non-null, while the
 * other two may be missing or null. `toJson` always writes all four keys in a fixed order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Currency
import com.squareup.moshi.internal.Util

public class WalletJsonAdapter(moshi: Moshi) : JsonAdapter<Wallet>() {
  /**
   * The order here fixes the indices that `selectName` returns (0 deposited, 1 bonus, 2 currency,
   * 3 auto_topup_offer), and it must match the `when` branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deposited", "bonus",
      "currency", "auto_topup_offer")

  /**
   * One delegate serves both `deposited` and `bonus`; the name argument only labels errors.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "deposited")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
      moshi.adapter(Currency::class.java, emptySet(), "currency")

  private val nullableOfferAdapter: JsonAdapter<Wallet.Offer?> =
      moshi.adapter(Wallet.Offer::class.java, emptySet(), "elmeLinOffer")

  /**
   * The capacity of 28 is exactly the length of "GeneratedJsonAdapter(Wallet)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Wallet").append(')')
  }

  override fun fromJson(reader: JsonReader): Wallet {
    var deposited: BigDecimal? = null
    var bonus: BigDecimal? = null
    var currency: Currency? = null
    var elmeLinOffer: Wallet.Offer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deposited = bigDecimalAdapter.fromJson(reader)
          // An explicit JSON null fails here with `unexpectedNull`, whereas a missing key fails
          // later with `missingProperty` when the `Wallet` is built.
          if (deposited == null) {
              throw Util.unexpectedNull("deposited", "deposited", reader)
          }
        }
        1 -> {
          bonus = bigDecimalAdapter.fromJson(reader)
          if (bonus == null) {
              throw Util.unexpectedNull("bonus", "bonus", reader)
          }
        }
        // A repeated key overwrites the earlier value, and this holds in every branch.
        2 -> currency = nullableCurrencyAdapter.fromJson(reader)
        3 -> elmeLinOffer = nullableOfferAdapter.fromJson(reader)
        -1 -> {
          // -1 means the name matched no option; consuming both the name and its value keeps the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // currency and elmeLinOffer stay null when their keys are absent.
    return Wallet(
        deposited = deposited ?: throw Util.missingProperty("deposited", "deposited",
            reader),
        bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader),
        currency = currency,
        elmeLinOffer = elmeLinOffer
    )
  }

  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    // A null `Wallet` is rejected, so callers that need null output must use `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deposited")
    bigDecimalAdapter.toJson(writer, value_.deposited)
    writer.name("bonus")
    bigDecimalAdapter.toJson(writer, value_.bonus)
    writer.name("currency")
    nullableCurrencyAdapter.toJson(writer, value_.currency)
    writer.name("auto_topup_offer")
    nullableOfferAdapter.toJson(writer, value_.elmeLinOffer)
    writer.endObject()
  }
}
