/*
 * Gson body carrying a hub id, an integer version and an opted_in flag.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class ConsentOptInRequest(
    @SerializedName("hub_id") val hubId: String,
    @SerializedName("version") val version: Int,
    @SerializedName("opted_in") val optedId: Boolean
)
