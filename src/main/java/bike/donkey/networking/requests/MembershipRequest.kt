/*
 * Gson body that names a membership plan by ID.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

/**
 * Both optional fields default to null, so MembershipRequest(planId) alone is enough.
 */
data class MembershipRequest(
    @SerializedName("plan_id")
    val planId: Int,
    @SerializedName("client_secret")
    val clientSecret: String? = null,
    @SerializedName("stripe_payment_method_id")
    val paymentMethodId: String? = null
)
