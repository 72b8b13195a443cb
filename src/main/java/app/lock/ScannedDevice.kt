/*
 * Describes a device found during a scan. It is either a lock known by its device name or an IoT
 * module known by its online provider. Each carries the position, accuracy, signal strength and
 * scan time recorded for it.
 */
package app.lock

sealed class ScannedDevice {
    /**
     * Null when no signal strength was recorded; the other shared fields are always set.
     */
    abstract val rssi: Int?
    abstract val latitude: Double
    abstract val longitude: Double
    abstract val accuracy: Int
    /**
     * Kept as a string, and no format is enforced here.
     */
    abstract val scannedAt: String

    data class LockDevice(
        val deviceName: String,
        override val latitude: Double,
        override val longitude: Double,
        override val accuracy: Int,
        override val rssi: Int?,
        override val scannedAt: String
    ) : ScannedDevice() {
        /**
         * Prints under the short label Lock instead of the class name.
         */
        override fun toString(): String =
            "Lock(deviceName=$deviceName, latitude=$latitude, longitude=$longitude, accuracy=$accuracy, " +
                "rssi=$rssi, scannedAt=$scannedAt)"
    }

    data class IoTModuleDevice(
        val onlineProvider: String,
        val onlineProviderApiId: String?,
        override val latitude: Double,
        override val longitude: Double,
        override val accuracy: Int,
        override val rssi: Int?,
        override val scannedAt: String
    ) : ScannedDevice() {
        override fun toString(): String =
            "IoTModule(onlineProvider=$onlineProvider, onlineProviderApiId=$onlineProviderApiId, " +
                "latitude=$latitude, longitude=$longitude, accuracy=$accuracy, rssi=$rssi, scannedAt=$scannedAt)"
    }
}
