/*
 * Request body with a required phone number and nullable token and keyId, the latter sent as
 * key_id.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PhoneRequest(
  @Json(name = "number") public val number: String,
  @Json(name = "token") public val token: String?,
  @Json(name = "key_id") public val keyId: String?
)
