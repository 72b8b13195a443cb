/*
 * Gson body naming an offer by its uuid, with a payment method id that defaults to null.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class TopUpRequest(
        @SerializedName("offer_uuid") val offerId: String,
        @SerializedName("stripe_payment_method_id") val paymentMethodId: String? = null)
