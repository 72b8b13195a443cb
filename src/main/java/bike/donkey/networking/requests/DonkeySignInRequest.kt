/*
 * Gson request body for email-and-password sign-in, sending appUuid under the JSON key app_uid.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class DonkeySignInRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("app_uid") val appUuid: String
)
