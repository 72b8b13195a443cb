/*
 * Extends OnlineFlowRequest with the vehicle id and switch reason, passing every flow field to the
 * parent constructor unchanged.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

class SwitchFlowRequest(
    flowId: String?,
    ignoreLockState: Boolean,
    ignoreVehicleLocation: Set<String>,
    bleConnection: Boolean,
    location: OnlineFlowRequest.Location,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("switch_reason")
    val switchReason: String,
) : OnlineFlowRequest(flowId, ignoreLockState, ignoreVehicleLocation, bleConnection, location)
