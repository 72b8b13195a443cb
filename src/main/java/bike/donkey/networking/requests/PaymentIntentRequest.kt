/*
 * Gson body for a payment intent that holds only an optional location.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class PaymentIntentRequest(
    @SerializedName("location")
    val location: String?
)
