/*
 * Gson body that nests a vehicle id and a switch reason under a "rental" key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class SwitchVehicleRequest(@SerializedName("rental") val rental: Instance) {
    data class Instance(
        @SerializedName("vehicle_id") val vehicleId: Int,
        @SerializedName("switch_reason") val reason: String
    )
}
