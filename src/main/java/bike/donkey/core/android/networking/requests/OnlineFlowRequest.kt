package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Declared open rather than data, so equals and hashCode are identity-based. Only
 * wasWelvetecPhotoTaken has a default. flowId accepts null but must still be passed.
 */
@JsonClass(generateAdapter = true)
open class OnlineFlowRequest(
    @Json(name = "flow_id")
    val flowId: String?,

    @Json(name = "ignore_lock_state")
    val ignoreLockState: Boolean,

    @Json(name = "ignore_vehicle_location")
    val ignoreVehicleLocation: Set<String>,

    @Json(name = "ble_connection")
    val bleConnection: Boolean,

    @Json(name = "location")
    val location: Location,

    @Json(name = "async_welvetec_photo_upload_started")
    val wasWelvetecPhotoTaken: Boolean? = null,
){
    /**
     * Nested object sent under "location". timestamp is carried as a plain string.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "accuracy") val accuracy: Float,
        @Json(name = "timestamp") val timestamp: String
    )
}
