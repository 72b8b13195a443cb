/*
 * Client secret and redirect URL, read from JSON under snake_case keys through Gson.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class IDealSource(
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("redirect_url")
    val redirectUrl: String
)
