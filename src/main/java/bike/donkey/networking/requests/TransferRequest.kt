/*
 * Gson body listing vehicle ids under "bike_ids" with an optional hub id. equals and hashCode
 * compare the array's contents, so two requests holding the same ids match.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class TransferRequest(
        @SerializedName("bike_ids") val vehicleIds: IntArray,
        @SerializedName("hub_id") val hubId: Int? = null) {

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any object of a different class.
        if (other?.javaClass != javaClass) return false

        other as TransferRequest

        if (!vehicleIds.contentEquals(other.vehicleIds)) return false
        if (hubId != other.hubId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleIds.contentHashCode()
        result = 31 * result + (hubId ?: 0)
        return result
    }
}
