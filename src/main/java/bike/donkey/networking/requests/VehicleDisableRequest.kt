/*
 * Builds the body that disables a vehicle, nesting "hub_id" under a "bike" key; the hub id may be
 * null.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class VehicleDisableRequest(
        @SerializedName("bike")
        val vehicle: Instance) {

    data class Instance(
            @SerializedName("hub_id")
            val hubId: Int?)

    companion object {
        fun create(hubId: Int?): VehicleDisableRequest {
            return VehicleDisableRequest(Instance(hubId))
        }
    }
}
