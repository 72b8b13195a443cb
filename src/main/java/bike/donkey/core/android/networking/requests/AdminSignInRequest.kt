/*
 * Holds the email and password sent in an admin sign-in request body.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminSignInRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
)
