/*
 * Converts Wallet.Offer to and from JSON with Moshi, mapping keys such as "uuid", "default",
 * "min_amount" and "total" onto the Kotlin properties id, isDefault, minAmount and minAmountTotal.
 * fromJson matches each key against the options table, hands the value to a per-type adapter
 * fetched from Moshi at construction, and clears one bit of a mask for each key it sees. If all
 * eight keys appeared it calls the constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor by reflection and caches that constructor in constructorRef. toJson
 * writes all eight keys in a fixed order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Currency

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
)
public class Wallet_OfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Wallet.Offer>() {
    /**
     * The order of these names fixes the index selectName returns, and fromJson uses that index
     * both for its when branches and for which mask bit it clears, so inserting a name shifts
     * every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "currency",
        "amount",
        "bonus",
        "tag",
        "default",
        "min_amount",
        "total",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * One BigDecimal adapter serves amount, bonus, min_amount and total, for both reading and
     * writing.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<Wallet.Offer>? = null

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Wallet.Offer").append(')')
    }

    public override fun fromJson(reader: JsonReader): Wallet.Offer {
        var id: String? = null
        var currency: Currency? = null
        var amount: BigDecimal? = null
        var bonus: BigDecimal? = null
        var tag: String? = null
        var isDefault: Boolean? = false
        var minAmount: BigDecimal? = null
        var minAmountTotal: BigDecimal? = null

        // Starts with every bit set; reading the key at options index n clears bit n, and a bit
        // still set tells the defaults constructor to use that parameter's default. Example: if
        // only "uuid" and "amount" appear, mask0 = -1 & ~1 & ~4 = 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A "uuid" that is present but JSON null fails here, naming both the property
                    // and the JSON key; an absent "uuid" leaves id null and bit 0 set for the
                    // reflective call.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uuid",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Currency is nullable, so an explicit null is accepted and still clears bit
                    // 1, which passes null rather than the default.
                    currency = nullableCurrencyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bonus = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus",
                        reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "default", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    minAmount = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("minAmount", "min_amount", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    minAmountTotal = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("minAmountTotal", "total", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0–7 were all cleared, so all eight keys were read and every
        // non-null variable holds a value, which lets the casts below succeed.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Wallet.Offer(
                id = id as String,
                currency = currency,
                amount = amount as BigDecimal,
                bonus = bonus as BigDecimal,
                tag = tag,
                isDefault = isDefault!!,
                minAmount = minAmount as BigDecimal,
                minAmountTotal = minAmountTotal as BigDecimal
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then return result
            val constructor = this.constructorRef ?: Wallet.Offer::class.java.getDeclaredConstructor(
                String::class.java,
                Currency::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // Absent values go in as null, with isDefault as its initial false, followed by mask0
            // and a null in the DEFAULT_CONSTRUCTOR_MARKER slot.
            return constructor.newInstance(id, currency, amount, bonus, tag, isDefault, minAmount,
                    minAmountTotal, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: Wallet.Offer?) {
        if (value == null) {
            // Null input fails at once instead of producing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.id)

        // Currency and tag may be null; under Moshi the writer's serializeNulls setting decides
        // whether such a pair is written or dropped.
        writer.name("currency")
        nullableCurrencyAdapter.toJson(writer, value.currency)

        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)

        writer.name("bonus")
        bigDecimalAdapter.toJson(writer, value.bonus)

        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)

        writer.name("default")
        booleanAdapter.toJson(writer, value.isDefault)

        writer.name("min_amount")
        bigDecimalAdapter.toJson(writer, value.minAmount)

        writer.name("total")
        bigDecimalAdapter.toJson(writer, value.minAmountTotal)

        writer.endObject()
    }
}
