/*
 * Serializes PaymentHistory.Penalty to and from JSON keyed id, type, amount and currency. The JSON
 * keys differ from property names: type fills typeEntry and currency fills currencyCode. fromJson
 * clears a mask bit for each of the four keys read, then builds the object directly when all are
 * present. Otherwise it builds the object through a reflective constructor cached across calls,
 * which applies defaults for set bits. toJson emits all four keys in fixed order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PaymentHistory_PenaltyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentHistory.Penalty>() {
    /**
     * selectName returns these positions 0 to 3, which the when branches match, so adding or
     * reordering keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "amount", "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "typeEntry")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<PaymentHistory.Penalty>? = null

    override fun fromJson(reader: JsonReader): PaymentHistory.Penalty {
        // 0 rather than null so a missing id can still be passed to the primitive int parameter in
        // the reflective call.
        var id: Int? = 0
        var typeEntry: String? = null
        var amount: BigDecimal? = null
        var currencyCode: String? = null
        // One bit per defaulted constructor parameter, cleared once the value has been read
        var mask:Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null id throws, while an absent id keeps the mask bit set and uses
                    // the default.
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    typeEntry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    amount =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // currencyCode stays nullable: a JSON null is stored as null and still clears
                    // bit 3, unlike an absent key.
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 requires all four bits cleared. Example: a penalty without currency ends with
        // -1 and not 1, 2 and 4 = 0xfffffff8, so currencyCode comes from its default.
        if (mask == 0xfffffff0.toInt()) {
            return PaymentHistory.Penalty(
                id = id as Int,
                typeEntry = typeEntry,
                amount = amount as BigDecimal,
                currencyCode = currencyCode,
            )
        } else {
            // Some defaulted values are missing: use the synthetic default-arguments constructor
            val localConstructor = constructorRef
            val they: Constructor<PaymentHistory.Penalty>
            if (localConstructor == null) {
                // Argument types must match Penalty's constructor order: int, String, BigDecimal,
                // String, then mask and marker.
                they =
                    PaymentHistory.Penalty::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        String::class.java,
                        BigDecimal::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = they
            } else {
                they = localConstructor
            }

            val result =  (
                they.newInstance(
                    id,
                    typeEntry,
                    amount,
                    currencyCode,
                    mask,
                    null,
                )
            )
            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentHistory.Penalty?,
    ) {
        // This adapter refuses null values; use nullSafe for fields that may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.typeEntry)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // The property currencyCode is written back under the JSON key currency, mirroring
        // fromJson.
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("PaymentHistory.Penalty").append(')') }
}
