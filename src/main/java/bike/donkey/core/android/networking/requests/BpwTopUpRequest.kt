/*
 * Top-up request body: the offer id and return URL are required, while the payment type and the
 * string amount have defaults when omitted.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BpwTopUpRequest(
    @Json(name = "offer_uuid")
    val offerId: String,
    @Json(name = "return_url")
    val returnUrl: String,
    @Json(name = "type")
    val type: String = "bancontact",
    @Json(name = "amount")
    val minTopUpAmount: String = "0"
)
