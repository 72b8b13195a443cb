/*
 * Two-factor request body that holds only the attempt identifier, sent as attempt_uid.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonkeyTwoFactorRequest(@Json(name = "attempt_uid") val attemptId: String)
