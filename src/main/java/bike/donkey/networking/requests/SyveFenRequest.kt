/*
 * Builds the JSON body for a rental request, nesting an end mode, a vehicle flag, a position with
 * accuracy and an optional hub id under the key rental.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class SyveFenRequest(
    @SerializedName("rental") val rental: Instance
) {
    /**
     * withHubIdentifier is serialized as hub_id; create passes its arguments here by position, so
     * parameter order must match.
     */
    data class Instance(
        @SerializedName("end_mode") val endMode: String,
        @SerializedName("with_vehicle") val withVehicle: Boolean,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("accuracy") val accuracy: Float,
        @SerializedName("hub_id") val withHubIdentifier: String?
    )

    companion object {
        fun create(
            endMode: String,
            withVehicle: Boolean,
            latitude: Double,
            longitude: Double,
            accuracy: Float,
            withHubIdentifier: String? = null
        ) = SyveFenRequest(
            Instance(
                endMode,
                withVehicle,
                latitude,
                longitude,
                accuracy,
                withHubIdentifier
            )
        )
    }
}
