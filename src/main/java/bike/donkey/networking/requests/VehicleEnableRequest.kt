/*
 * Builds the body that enables a vehicle, nesting a non-null "hub_id" under a "bike" key for Gson.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class VehicleEnableRequest(
        @SerializedName("bike")
        val vehicle: Instance) {

    data class Instance(
            @SerializedName("hub_id")
        val hubId: Int)

    companion object {
        fun create(hubId: Int) = VehicleEnableRequest(Instance(hubId))
    }
}
