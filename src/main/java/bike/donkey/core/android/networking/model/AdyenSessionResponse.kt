/*
 * Holds a required session id, optional session data read from the sessionData key, and an
 * optional reference.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdyenSessionResponse(
  @Json(name = "id")
  public val id: String,
  @Json(name = "sessionData")
  public val `data`: String?,
  @Json(name = "reference")
  public val reference: String?,
)
