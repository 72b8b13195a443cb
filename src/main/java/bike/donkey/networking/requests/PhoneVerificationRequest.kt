/*
 * Gson request body pairing a phone number with its verification code.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class PhoneVerificationRequest(
    @SerializedName("number")
    val number: String,

    @SerializedName("code")
    val code: String,
)
