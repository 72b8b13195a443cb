/*
 * Reads and writes a card payment request as a JSON object with the keys return_url,
 * payment_details, browser_info, amount, currency and location. The constructor asks the given
 * Moshi for every delegate adapter up front, so that Moshi must be able to supply adapters for
 * JSONObject and BrowserInfo. fromJson collects values into local nullable variables while walking
 * the object and builds the request only after endObject, once each required field is checked.
 * toJson writes all six keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject

class AdyenCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdyenCardRequest>() {
    /**
     * Indices returned by selectName follow this order, so the when branches in fromJson must be
     * renumbered if a name is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("return_url",
            "payment_details", "browser_info", "amount", "currency",
            "location")

    /**
     * Shared by return_url, amount and currency, which are all required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "returnUrl")

    private val jSONObjectAdapter: JsonAdapter<JSONObject> =
            moshi.adapter(JSONObject::class.java, emptySet(), "details")

    private val browserInfoAdapter: JsonAdapter<BrowserInfo> =
            moshi.adapter(BrowserInfo::class.java, emptySet(), "browserInfo")

    /**
     * A separate adapter because location is the only property allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "location")

    override fun toString(): String = "GeneratedJsonAdapter(${"AdyenCardRequest"})"

    override fun fromJson(reader: JsonReader): AdyenCardRequest {
        var returnUrl: String? = null
        var details: JSONObject? = null
        var browserInfo: BrowserInfo? = null
        var amount: String? = null
        var currency: String? = null
        var location: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; a present key whose value is null
            // throws at once, while absent keys are caught only after the loop.
            when (reader.selectName(options)) {
                0 -> returnUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("returnUrl", "return_url", reader)
                1 -> details = jSONObjectAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("details", "payment_details", reader)
                2 -> browserInfo = browserInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("browserInfo", "browser_info", reader)
                3 -> amount = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currency", "currency", reader)
                // Both an explicit null and an absent key leave location null.
                5 -> location = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with return_url, payment_details, browser_info and amount but no
        // currency fails here with a missing-property error naming currency.
        return AdyenCardRequest(
                    returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                    details ?: throw Util.missingProperty("details", "payment_details", reader),
                    browserInfo ?: throw Util.missingProperty("browserInfo", "browser_info",
                            reader),
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    location
            )
    }

    override fun toJson(writer: JsonWriter, value: AdyenCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("return_url")
        stringAdapter.toJson(writer, value.returnUrl)
        writer.name("payment_details")
        jSONObjectAdapter.toJson(writer, value.details)
        writer.name("browser_info")
        browserInfoAdapter.toJson(writer, value.browserInfo)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        // A null location goes to the writer as a JSON null, so whether the key appears depends on
        // the writer's serializeNulls setting.
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
