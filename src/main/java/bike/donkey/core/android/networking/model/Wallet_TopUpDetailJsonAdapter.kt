/*
 * Reads and writes Wallet.TopUpDetail as JSON, mapping "state", "charge_error", "client_secret",
 * "payment_method_id" and "currency_exchange" to stateEntry, error, clientSecret, paymentMethodId
 * and currencyExchange. "id" and "state" are required: they never touch the mask, and if either is
 * missing both construction paths throw a missing-property error. The four nullable fields clear
 * mask bits 2–5 when present. fromJson takes the direct constructor only when all four appeared;
 * otherwise it calls the default-argument constructor by reflection and caches it in
 * constructorRef. toJson always emits all six keys.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
)
public class Wallet_TopUpDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Wallet.TopUpDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "state",
        "charge_error",
        "client_secret",
        "payment_method_id",
        "currency_exchange",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stateEntry")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * javaObjectType requests the boxed Boolean, so JSON null can be read into the nullable
     * currencyExchange.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currencyExchange")

    @Volatile
    private var constructorRef: Constructor<Wallet.TopUpDetail>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Wallet.TopUpDetail").append(')')
    }

    public override fun fromJson(reader: JsonReader): Wallet.TopUpDetail {
        var id: Int? = null
        var stateEntry: String? = null
        var error: String? = null
        var clientSecret: String? = null
        var paymentMethodId: String? = null
        var currencyExchange: Boolean? = null

        // Bits 0 and 1 correspond to id and state, which are never cleared, so a read that sees
        // every optional key ends at 0xffffffc3 (binary ending 11000011), not 0xffffff00.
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
                    // A JSON null for "id" is rejected here; an absent "id" is caught only after
                    // the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    stateEntry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateEntry",
                        "state", reader)
                }
                2 -> {
                    // An explicit null still clears bit 2, so error becomes null instead of taking
                    // its default; the next three branches behave the same way.
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    paymentMethodId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    currencyExchange = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"id":7,"state":"x","charge_error":null} leaves mask0 = 0xfffffffb, with bits
        // 3–5 still set, so the reflective path runs and clientSecret, paymentMethodId and
        // currencyExchange take their defaults.
        if (mask0 == 0xffffffc3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Wallet.TopUpDetail(
                id = id ?: throw Util.missingProperty("id", "id",
                        reader),
                stateEntry = stateEntry ?: throw Util.missingProperty("stateEntry", "state",
                        reader),
                error = error,
                clientSecret = clientSecret,
                paymentMethodId = paymentMethodId,
                currencyExchange = currencyExchange
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then return result
            val constructor = this.constructorRef ?: Wallet.TopUpDetail::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Later calls that lack a key reuse this constructor without a second
                    // reflective lookup.
                    this.constructorRef = it
            }
            // The required fields are checked again here, so a missing id or state fails the same
            // way on both paths; the last two arguments are the mask and the marker slot.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                stateEntry ?: throw Util.missingProperty("stateEntry", "state", reader),
                error,
                clientSecret,
                paymentMethodId,
                currencyExchange,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Wallet.TopUpDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order, and the three nullable strings and the Boolean go
        // through nullable adapters, so their nulls follow the writer's null policy.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("state")
        stringAdapter.toJson(writer, value.stateEntry)

        writer.name("charge_error")
        nullableStringAdapter.toJson(writer, value.error)

        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, value.clientSecret)

        writer.name("payment_method_id")
        nullableStringAdapter.toJson(writer, value.paymentMethodId)

        writer.name("currency_exchange")
        nullableBooleanAdapter.toJson(writer, value.currencyExchange)

        writer.endObject()
    }
}
