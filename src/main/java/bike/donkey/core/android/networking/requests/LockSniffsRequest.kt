/*
 * Request body for reporting a batch of lock scans, sent as a single list under "lock_scans".
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockSniffsRequest(
    @Json(name = "lock_scans")
    val lockSniffs: List<Sniff>
) {
    /**
     * One scan: the three identifier strings default to null and may be omitted when constructing,
     * rssi is nullable but must still be passed, and the rest are required.
     */
    @JsonClass(generateAdapter = true)
    data class Sniff(
        @Json(name = "lock_device_name")
        val deviceName: String? = null,
        @Json(name = "online_provider")
        val onlineProvider: String? = null,
        @Json(name = "online_provider_api_id")
        val onlineProviderApiId: String? = null,
        @Json(name = "latitude")
        val latitude: Double,
        @Json(name = "longitude")
        val longitude: Double,
        @Json(name = "accuracy")
        val accuracy: Int,
        @Json(name = "rssi")
        val rssi: Int?,
        @Json(name = "scanned_at")
        val scannedAt: String
    )
}
