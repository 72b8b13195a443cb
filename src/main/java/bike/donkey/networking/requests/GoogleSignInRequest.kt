/*
 * Gson body for Google sign-in, sending an access token and an optional referral code.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class GoogleSignInRequest(
    @SerializedName("google_access_token") val googleToken: String,
    @SerializedName("referral_code") val referralCode: String? = null
)
