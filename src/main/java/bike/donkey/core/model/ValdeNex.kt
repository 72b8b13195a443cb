/*
 * Holds one reason entry: its position, a first-time-only flag and a message, all required and
 * mapped to the JSON names shown.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValdeNex(
  @Json(name = "position")
  public val position: Int,
  @Json(name = "first_time_only")
  public val firstTimeOnly: Boolean,
  @Json(name = "message")
  public val message: String
)
