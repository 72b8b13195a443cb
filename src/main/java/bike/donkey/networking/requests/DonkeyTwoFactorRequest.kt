/*
 * Gson body naming a two-factor attempt by id under the key attempt_uid.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class DonkeyTwoFactorRequest(
    @SerializedName("attempt_uid") val attemptId: String
)
