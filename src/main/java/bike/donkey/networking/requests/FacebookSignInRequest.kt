/*
 * Gson body for Facebook sign-in; referralCode defaults to null, so callers may omit it.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class FacebookSignInRequest(
    @SerializedName("facebook_uid") val uid: String,
    @SerializedName("facebook_access_token") val token: String,
    @SerializedName("referral_code") val referralCode: String? = null
)
