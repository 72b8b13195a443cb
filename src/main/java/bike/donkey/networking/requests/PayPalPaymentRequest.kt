/*
 * Gson body sending a PayPal payment nonce and device data, with an optional location string.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class PayPalPaymentRequest(
    @SerializedName("payment_method_nonce")
    val nonce: String,
    @SerializedName("device_data")
    val deviceData: String,
    @SerializedName("location")
    val location: String?
)
