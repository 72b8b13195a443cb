/*
 * Gson body sending one token string under the token key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class SdkAuthenticationRequest(
    @SerializedName("token")
    val token: String,
)
