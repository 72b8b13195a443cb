/*
 * Request body holding one nullable location string under the key location.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OnlineLockRequest(
  @Json(name = "location") public val location: String?
)
