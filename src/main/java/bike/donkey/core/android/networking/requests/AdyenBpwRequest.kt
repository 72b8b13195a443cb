/*
 * Holds a payment request body, mapping each property to a snake_case JSON key; amount defaults to
 * "0" and country_code to null when not given.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class AdyenBpwRequest(
    @Json(name = "offer_uuid")
    val offerId: String,
    @Json(name = "return_url")
    val returnUrl: String,
    @Json(name = "payment_details")
    val details: JSONObject,
    @Json(name = "browser_info")
    val browserInfo: BrowserInfo,
    @Json(name = "shopper_locale")
    val shopperLocale: String,
    @Json(name = "amount")
    val minTopUpAmount: String = "0",
    @Json(name = "country_code")
    val countryCode: String? = null,
)
