/*
 * Two-factor code body that pairs the sign-in attempt_uid with the entered code, both sent as
 * strings.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonkeyTwoFactorCodeRequest(
    @Json(name = "attempt_uid") val attemptId: String,
    @Json(name = "code") val code: String
)
