/*
 * Wraps a vehicle ID and a switch reason under a "rental" key; neither Instance field has a
 * default, so both are required when read.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchVehicleRequest(
    @Json(name = "rental")
    val rental: Instance
) {
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "vehicle_id") val vehicleId: Int,
        @Json(name = "switch_reason") val reason: String
    )
}
