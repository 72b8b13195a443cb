/*
 * Request body with a phone number and a code, both required and non-null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneVerificationRequest(
  @Json(name = "number")
  val number: String,
  @Json(name = "code")
  val code: String
)
