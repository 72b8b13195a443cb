/*
 * Gson body for a flow request, carrying an optional flow ID, a lock-state flag, a set of ignored
 * vehicle location strings, a BLE connection flag and the device location.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

/**
 * Open, so subclasses can add fields; Gson also serializes inherited fields.
 */
open class OnlineFlowRequest(
    @SerializedName("flow_id")
    val flowId: String?,
    @SerializedName("ignore_lock_state")
    val ignoreLockState: Boolean,
    @SerializedName("ignore_vehicle_location")
    val ignoreVehicleLocation: Set<String>,
    @SerializedName("ble_connection")
    val bleConnection: Boolean,
    @SerializedName("location")
    val location: Location
) {
    /**
     * Accuracy is a Float here, unlike the Int accuracy in lock scans.
     */
    data class Location(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("accuracy")
        val accuracy: Float,
        @SerializedName("timestamp")
        val timestamp: String,
    )
}
