/*
 * Converts AdyenBpwSessionRequest to and from JSON, with one sub-adapter per value type taken from
 * the supplied Moshi. Reading collects each key into a local, rejects JSON nulls for non-null
 * properties, and records in a bit mask which defaulted properties were seen. When both defaulted
 * properties arrived, the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor is found by reflection once, cached, and given the mask so it fills in the missing
 * values. Writing emits all seven keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdyenBpwSessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdyenBpwSessionRequest>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so the
     * branches of the when there must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_uuid",
        "return_url", "allowed_payment_methods", "browser_info", "shopper_locale", "amount",
        "country_code")

    /**
     * This adapter is shared by the four non-null string properties, and the name argument only
     * labels it in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "offerId")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedPaymentMethods")

    private val browserInfoAdapter: JsonAdapter<BrowserInfo> = moshi.adapter(BrowserInfo::class.java, emptySet(), "browserInfo")

    /**
     * Only country_code uses this adapter, because it is the one property that may be null, so a
     * JSON null is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    /**
     * The defaults constructor is looked up on first need and reused afterwards. It is volatile so
     * a lookup made on one thread is seen on others, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdyenBpwSessionRequest>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AdyenBpwSessionRequest").append(')')
    }

    /**
     * Throws if a required key is missing or holds JSON null, and ignores unknown keys.
     */
    override fun fromJson(reader: JsonReader): AdyenBpwSessionRequest {
        var offerId: String? = null
        var returnUrl: String? = null
        var allowedPaymentMethods: List<String>? = null
        var browserInfo: BrowserInfo? = null
        var shopperLocale: String? = null
        var minTopUpAmount: String? = null
        var countryCode: String? = null
        // Every bit starts set. Bit 5 stands for amount and bit 6 for country_code, matching their
        // parameter positions, and a cleared bit means the key appeared in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offerId = stringAdapter.fromJson(reader)
                    if (offerId == null) {
                        throw Util.unexpectedNull("offerId", "offer_uuid", reader)
                    }
                }
                1 -> {
                    returnUrl = stringAdapter.fromJson(reader)
                    if (returnUrl == null) {
                        throw Util.unexpectedNull("returnUrl", "return_url", reader)
                    }
                }
                2 -> {
                    allowedPaymentMethods = listOfStringAdapter.fromJson(reader)
                    if (allowedPaymentMethods == null) {
                        throw Util.unexpectedNull("allowedPaymentMethods",
                                "allowed_payment_methods", reader)
                    }
                }
                3 -> {
                    browserInfo = browserInfoAdapter.fromJson(reader)
                    if (browserInfo == null) {
                        throw Util.unexpectedNull("browserInfo", "browser_info", reader)
                    }
                }
                4 -> {
                    shopperLocale = stringAdapter.fromJson(reader)
                    if (shopperLocale == null) {
                        throw Util.unexpectedNull("shopperLocale", "shopper_locale", reader)
                    }
                }
                5 -> {
                    minTopUpAmount = stringAdapter.fromJson(reader)
                    if (minTopUpAmount == null) {
                        throw Util.unexpectedNull("minTopUpAmount", "amount", reader)
                    }
                    // Clears bit 5 (0x20) to record that amount was read.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (0x40) even when the value was JSON null, so an explicit null
                    // is kept instead of the default being applied.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, so this branch runs only when both amount
        // and country_code appeared, which makes the cast of minTopUpAmount safe. For example, a
        // body without amount leaves mask0 at 0xffffffdf and takes the reflective path.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            return AdyenBpwSessionRequest(
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
                returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url",
                        reader),
                allowedPaymentMethods = allowedPaymentMethods ?: throw
                        Util.missingProperty("allowedPaymentMethods", "allowed_payment_methods",
                        reader),
                browserInfo = browserInfo ?: throw Util.missingProperty("browserInfo",
                        "browser_info", reader),
                shopperLocale = shopperLocale ?: throw Util.missingProperty("shopperLocale",
                        "shopper_locale", reader),
                minTopUpAmount = minTopUpAmount as String,
                countryCode = countryCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then construct an instance
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdyenBpwSessionRequest> = this.constructorRef ?:
                AdyenBpwSessionRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, BrowserInfo::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter. A null minTopUpAmount is allowed here because bit 5, still set,
            // makes the constructor use its default of "0".
            return localConstructor.newInstance(
                offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
                returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                allowedPaymentMethods ?: throw Util.missingProperty("allowedPaymentMethods",
                        "allowed_payment_methods", reader),
                browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info", reader),
                shopperLocale ?: throw Util.missingProperty("shopperLocale", "shopper_locale",
                        reader),
                minTopUpAmount,
                countryCode,
                mask0,
                null
            )
        }
    }

    /**
     * A null request is refused rather than written as JSON null. A null countryCode is written as
     * a JSON null, which the writer may drop together with its name unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: AdyenBpwSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_uuid")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("return_url")
        stringAdapter.toJson(writer, value_.returnUrl)
        writer.name("allowed_payment_methods")
        listOfStringAdapter.toJson(writer, value_.allowedPaymentMethods)
        writer.name("browser_info")
        browserInfoAdapter.toJson(writer, value_.browserInfo)
        writer.name("shopper_locale")
        stringAdapter.toJson(writer, value_.shopperLocale)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.minTopUpAmount)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
