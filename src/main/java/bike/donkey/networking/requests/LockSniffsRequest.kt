/*
 * Gson request body that sends a batch of lock scans, each tying a lock's device name to where it
 * was seen.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class LockSniffsRequest(
    @SerializedName("lock_scans")
    val lockSniffs: List<LockSniff>
) {
    /**
     * One scan; scannedAt is a plain string, so the caller sets its format.
     */
    data class LockSniff(
        @SerializedName("lock_device_name")
        val deviceName: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("accuracy")
        val accuracy: Int,
        @SerializedName("rssi")
        val rssi: Int?,
        @SerializedName("scanned_at")
        val scannedAt: String
    )
}
