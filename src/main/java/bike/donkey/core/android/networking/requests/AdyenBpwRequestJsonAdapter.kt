/*
 * Converts AdyenBpwRequest to and from JSON, using separate Moshi adapters for strings, JSONObject
 * and BrowserInfo. fromJson gathers fields in any order and throws for any required key that is
 * missing or null. It also tracks in a bitmask which defaulted keys, amount and country_code, were
 * present. When both appear, the primary constructor is called directly; otherwise a reflected
 * constructor receives the mask so Kotlin fills in the omitted defaults. toJson writes all seven
 * keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.json.JSONObject

class AdyenBpwRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenBpwRequest>() {
    /**
     * Positions here are the indices returned by selectName, from offer_uuid at 0 to country_code
     * at 6. Amount at 5 and country_code at 6 line up with mask bits 5 and 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_uuid", "return_url",
            "payment_details", "browser_info", "shopper_locale", "amount", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "offerId")

    private val jSONObjectAdapter: JsonAdapter<JSONObject> = moshi.adapter(JSONObject::class.java,
            emptySet(), "details")

    private val browserInfoAdapter: JsonAdapter<BrowserInfo> = moshi.adapter(BrowserInfo::class.java,
            emptySet(), "browserInfo")

    /**
     * Only country_code goes through this adapter, so it alone accepts a JSON null without
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countryCode")

    /**
     * Caches the reflected default-arguments constructor. The volatile write lets other threads
     * reuse it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdyenBpwRequest>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("AdyenBpwRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdyenBpwRequest {
        var offerId: String? = null
        var returnUrl: String? = null
        var details: JSONObject? = null
        var browserInfo: BrowserInfo? = null
        var shopperLocale: String? = null
        var minTopUpAmount: String? = null
        var countryCode: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                            "offer_uuid", reader)
                1 -> returnUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("returnUrl", "return_url", reader)
                2 -> details = jSONObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("details", "payment_details", reader)
                3 -> browserInfo = browserInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("browserInfo", "browser_info", reader)
                4 -> shopperLocale = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shopperLocale", "shopper_locale", reader)
                5 -> {
                    minTopUpAmount = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("minTopUpAmount", "amount", reader)
                    // 0xffffffdf clears bit 5 (value 32), marking amount as read; the mask changes
                    // only after a non-null value has passed the throw.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    // 0xffffffbf clears bit 6 (value 64). An explicit JSON null still counts as
                    // read, so countryCode stays null and its default is not used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, meaning both amount and country_code were
        // present. With only amount present the mask is 0xffffffdf, and the reflective path is
        // taken.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdyenBpwRequest(offerId = offerId ?: throw Util.missingProperty("offerId",
                        "offer_uuid", reader), returnUrl = returnUrl ?: throw
                    Util.missingProperty("returnUrl", "return_url", reader), details = details ?: throw
                    Util.missingProperty("details", "payment_details", reader), browserInfo = browserInfo ?: throw
                    Util.missingProperty("browserInfo", "browser_info", reader), shopperLocale = shopperLocale ?: throw
                    Util.missingProperty("shopperLocale", "shopper_locale", reader),
                    minTopUpAmount = minTopUpAmount as String, countryCode = countryCode)
        } else {
            // The lookup names the seven property types plus an Int mask and the marker type,
            // matching the synthetic constructor Kotlin emits for a class with default parameters.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdyenBpwRequest> =
                this.constructorRef ?: AdyenBpwRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, JSONObject::class.java, BrowserInfo::class.java, String::class.java,
                        String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // defaults, so a null minTopUpAmount here becomes "0". The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
                returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                details ?: throw Util.missingProperty("details", "payment_details", reader),
                browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info", reader),
                shopperLocale ?: throw Util.missingProperty("shopperLocale", "shopper_locale", reader),
                minTopUpAmount,
                countryCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdyenBpwRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_uuid")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("return_url")
        stringAdapter.toJson(writer, value.returnUrl)
        writer.name("payment_details")
        jSONObjectAdapter.toJson(writer, value.details)
        writer.name("browser_info")
        browserInfoAdapter.toJson(writer, value.browserInfo)
        writer.name("shopper_locale")
        stringAdapter.toJson(writer, value.shopperLocale)
        writer.name("amount")
        // This key is written unconditionally, so a request built without an explicit amount
        // serializes "amount":"0".
        stringAdapter.toJson(writer, value.minTopUpAmount)
        writer.name("country_code")
        // Whether a null country_code actually appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
