/*
 * Gson request body pairing a chosen bank code with a return URL.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class IDealSourceRequest(
    @SerializedName("bank")
    val bankCode: String,
    @SerializedName("return_url")
    val returnUrl: String)
