/*
 * Holds the JSON body for a transfer: vehicle ids sent as "bike_ids" plus an optional "hub_id",
 * serialized by a Moshi-generated adapter.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferRequest(
    @Json(name = "bike_ids") val vehicleIds: IntArray,
    @Json(name = "hub_id") val hubId: Int? = null,
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransferRequest

        if (!vehicleIds.contentEquals(other.vehicleIds)) return false
        if (hubId != other.hubId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleIds.contentHashCode()
        // A null hub hashes as 0, the same as hub 0; equals still tells them apart.
        result = 31 * result + (hubId ?: 0)
        return result
    }
}
