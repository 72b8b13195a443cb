/*
 * Holds a single required status string read from the JSON status key.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdyenStatusResponse(
  @Json(name = "status")
  public val status: String,
)
