/*
 * Builds the JSON body for a hub update, wrapping the hub fields in a nested object under the key
 * hub.
 */
package bike.donkey.networking.requests

import bike.donkey.model.Coordinates
import com.google.gson.annotations.SerializedName

data class HubUpdateRequest(
    @SerializedName("hub") val hub: Instance
) {
    /**
     * create calls this constructor by position, so reordering these parameters would silently
     * swap values of the same type.
     */
    data class Instance(
        @SerializedName("name") val name: String,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("optimal_capacity") val optimalCapacity: Int,
        @SerializedName("maximum_capacity") val maximumCapacity: Int,
        @SerializedName("make_public") val makePublic: Boolean?
    )

    companion object {
        /**
         * Unpacks location into separate latitude and longitude fields and wraps them in Instance;
         * makePublic defaults to null when omitted.
         */
        fun create(
            name: String,
            location: Coordinates,
            optimalCapacity: Int,
            maximumCapacity: Int,
            makePublic: Boolean? = null
        ) = HubUpdateRequest(
            Instance(
                name,
                location.latitude,
                location.longitude,
                optimalCapacity,
                maximumCapacity,
                makePublic
            )
        )
    }
}
