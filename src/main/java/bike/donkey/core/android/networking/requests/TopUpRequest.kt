/*
 * Request body for a top-up: a required offer id and a payment method id that defaults to null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopUpRequest(
    @Json(name = "offer_uuid")
    val offerId: String,

    @Json(name = "stripe_payment_method_id")
    val paymentMethodId: String? = null
)
