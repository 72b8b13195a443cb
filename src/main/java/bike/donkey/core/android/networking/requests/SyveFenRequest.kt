/*
 * Wraps rental data in an outer object under the key rental, so the body has the shape {"rental":
 * {"end_mode": ..., "with_vehicle": ..., ...}}. The companion factory takes the flat values and
 * nests them in an Instance.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveFenRequest(
    @Json(name = "rental") val rental: Instance
) {
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "end_mode") val endMode: String,
        @Json(name = "with_vehicle") val withVehicle: Boolean,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "accuracy") val accuracy: Float,
        @Json(name = "hub_id") val withHubIdentifier: String?
    )

    companion object {
        fun create(
            endMode: String,
            withVehicle: Boolean,
            latitude: Double,
            longitude: Double,
            accuracy: Float,
            withHubIdentifier: String? = null
        ): SyveFenRequest {
            // Arguments go to Instance by position, so they must stay in the same order as the
            // Instance constructor.
            return SyveFenRequest(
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
}
