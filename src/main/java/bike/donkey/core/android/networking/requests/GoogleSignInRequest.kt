package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  A request to sign in with Google
 *  @property googleToken   The Google token used to authenticate the user
 *  @property referralCode  The referral code if the user has one
 */
@JsonClass(generateAdapter = true)
data class GoogleSignInRequest(@Json(name = "google_access_token") val googleToken: String,
                                        @Json(name = "referral_code") val referralCode: String? = null)
