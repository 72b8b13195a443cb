/*
 * Request body carrying an optional hub id at bike.hub_id; the Kotlin property is called vehicle
 * while its JSON key is bike.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDisableRequest(
    @Json(name = "bike")
    val vehicle: Instance,
) {
    companion object {
        /**
         * A null hubId is passed unchanged into the nested Instance.
         */
        fun create(hubId: Int?): VehicleDisableRequest =
            VehicleDisableRequest(
                vehicle = Instance(
                    hubId = hubId,
                )
            )
    }

    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "hub_id")
        val hubId: Int?,
    )
}
