/*
 * Browser details sent under camelCase JSON keys; the user agent and language are required, and
 * the accept header defaults to a fixed media-type list.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowserInfo(
    @Json(name = "userAgent")
    val userAgent: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "acceptHeader")
    val acceptHeader: String = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"
)
