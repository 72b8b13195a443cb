/*
 * Consent opt-in body for a hub, where each property is sent under the snake_case JSON key in its
 * annotation.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentOptInRequest(
    @Json(name = "hub_id") val hubId: String,
    @Json(name = "version") val version: Int,
    @Json(name = "opted_in") val optedId: Boolean
)
