/*
 * Holds a required resultCode, an optional raw JSONObject action and an optional reference read
 * from the merchantReference key.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
public data class AdyenResponse(
  @Json(name = "resultCode")
  public val resultCode: String,
  @Json(name = "action")
  public val action: JSONObject?,
  @Json(name = "merchantReference")
  public val reference: String?,
)
