/*
 * Reads and writes PaymentVerificationFee as JSON with the keys "value" and "currency", both
 * through one String adapter. fromJson records which keys appeared in a bit mask. If both appeared
 * it calls the constructor directly; otherwise it calls the defaults constructor through
 * reflection, so missing fields keep their Kotlin defaults. An explicit JSON null for either key
 * throws.
 */
package bike.donkey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

public class PaymentVerificationFeeJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentVerificationFee>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PaymentVerificationFee")
        append(')')
    }

    /**
     * selectName returns the index in this list: 0 for "value" and 1 for "currency".
     */
    private val options: JsonReader.Options = JsonReader.Options .of("value", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feeRaw")

    /**
     * Looked up once and reused; Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentVerificationFee>? = null

    public override fun fromJson(reader: JsonReader): PaymentVerificationFee {
        reader.beginObject()
        var feeRaw: String? = null
        var currencyCode: String? = null
        // Starts with every bit set. Bit 0 is cleared when "value" is read and bit 1 when
        // "currency" is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feeRaw = stringAdapter.fromJson(reader) ?: throw unexpectedNull("feeRaw", "value", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("currencyCode", "currency", reader)
                    mask = mask and 2.inv()
                }

                -1 ->        {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read gives ...11111100, which is -4. With only "value", the mask stays -2 and
        // currencyCode defaults to "EUR".
        if (mask == -4) {
            return PaymentVerificationFee(
                    feeRaw = feeRaw!!,
                    currencyCode = currencyCode!!
            )
        } else {

            @Suppress("UNCHECKED_CAST")
            return (constructorRef ?:
            PaymentVerificationFee::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(feeRaw, currencyCode, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentVerificationFee?) {
        // Nulls are rejected here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.feeRaw)

        writer.name("currency")
        stringAdapter.toJson(writer, value_.currencyCode)

        writer.endObject()
    }
}
