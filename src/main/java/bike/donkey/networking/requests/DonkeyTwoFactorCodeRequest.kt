/*
 * Gson body carrying a two-factor attempt id, as attempt_uid, plus its code.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class DonkeyTwoFactorCodeRequest(
    @SerializedName("attempt_uid") val attemptId: String,
    @SerializedName("code") val code: String
)
