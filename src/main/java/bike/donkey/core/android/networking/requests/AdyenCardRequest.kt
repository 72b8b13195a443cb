/*
 * Describes the body of an Adyen card payment request, carrying payment details as a raw
 * JSONObject, browser info, amount and currency strings, and a nullable location that has no
 * default.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class AdyenCardRequest(
    @Json(name = "return_url") val returnUrl: String,
    @Json(name = "payment_details") val details: JSONObject,
    @Json(name = "browser_info") val browserInfo: BrowserInfo,
    @Json(name = "amount") val amount: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "location") val location: String?
)
