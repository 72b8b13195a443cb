/*
 * Holds the strings read from the client_secret and redirect_url JSON keys; both keys are
 * required.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SepaSource(
    @Json(name = "client_secret") val clientSecret: String,
    @Json(name = "redirect_url") val redirectUrl: String
)
