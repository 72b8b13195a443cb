/*
 * Body for a Facebook sign-in: the user id and access token are required, and the referral code
 * defaults to null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookSignInRequest(
        @Json(name = "facebook_uid") val uid: String,
        @Json(name = "facebook_access_token") val token: String,
        @Json(name = "referral_code") val referralCode: String? = null
)
