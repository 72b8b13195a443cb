/*
 * Holds the client secret from JSON field client_secret, or null when absent.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonkeyStripeIntent(
    @Json(name = "client_secret") val clientSecret: String? = null,
)
