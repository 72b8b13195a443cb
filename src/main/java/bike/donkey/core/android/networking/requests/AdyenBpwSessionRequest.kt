/*
 * Describes the body of a request for an Adyen payment session tied to an offer, serialized by
 * Moshi with snake_case keys. The JSON key amount maps to minTopUpAmount and defaults to "0", and
 * country_code defaults to null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdyenBpwSessionRequest(
    @Json(name = "offer_uuid") val offerId: String,
    @Json(name = "return_url") val returnUrl: String,
    @Json(name = "allowed_payment_methods") val allowedPaymentMethods: List<String>,
    @Json(name = "browser_info") val browserInfo: BrowserInfo,
    @Json(name = "shopper_locale") val shopperLocale: String,
    @Json(name = "amount") val minTopUpAmount: String = "0",
    @Json(name = "country_code") val countryCode: String? = null
)
