/*
 * Email and password that Gson serializes under the JSON keys email and password.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class AdminSignInRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
