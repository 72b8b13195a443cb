/*
 * Request body with a required plan_reference_code and three optional payment keys that default to
 * null when not given.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipRequest(
        @Json(name = "plan_reference_code") val planReferenceCode: String,
        @Json(name = "client_secret") val clientSecret: String? = null,
        @Json(name = "stripe_payment_method_id") val paymentMethodId: String? = null,
        @Json(name = "payment_option_id") val paymentOptionId: String? = null
)
