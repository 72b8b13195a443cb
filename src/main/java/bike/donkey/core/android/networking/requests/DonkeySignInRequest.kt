/*
 * Sign-in body with email, password and app uid, where the property appUuid is sent under the key
 * app_uid.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonkeySignInRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "app_uid") val appUuid: String
)
