package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only wasWelvetecPhotoTaken has a default, so it is the one field that may be absent when
 * reading; all others are required.
 */
@JsonClass(generateAdapter = true)
data class SwitchFlowRequest(
    @Json(name = "flow_id")
    val flowId: String?,
    @Json(name = "ignore_lock_state")
    val ignoreLockState: Boolean,
    @Json(name = "ignore_vehicle_location")
    val ignoreVehicleLocation: Set<String>,
    @Json(name = "ble_connection")
    val bleConnection: Boolean,
    @Json(name = "location")
    val location: OnlineFlowRequest.Location,
    @Json(name = "vehicle_id")
    val vehicleId: Int,
    @Json(name = "switch_reason")
    val switchReason: String,
    @Json(name = "async_welvetec_photo_upload_started")
    val wasWelvetecPhotoTaken: Boolean? = null
)
