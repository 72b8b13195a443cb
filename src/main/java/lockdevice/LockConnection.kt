/*
 * Holds an open BLE connection plus an optional battery level and software revision, with sensor
 * defaulting to -1.
 */
package lockdevice

import com.polidea.rxandroidble2.RxBleConnection

data class LockConnection(
    val connection: RxBleConnection,
    val battery: Int? = null,
    val swRevision: SwRevision? = null,
    val sensor: Int = -1
) {
    companion object
}
