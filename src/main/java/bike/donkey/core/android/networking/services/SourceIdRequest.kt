/*
 * Request body carrying one source id, written under the JSON key stripe_source_id.
 */
package bike.donkey.core.android.networking.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceIdRequest(
    @Json(name = "stripe_source_id") val sourceId: String
)
