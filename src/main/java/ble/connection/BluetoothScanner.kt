/*
 * Declares callback-driven scanning and connection operations for lock devices, each reporting
 * results and ConnectionError failures through function parameters instead of return values. Every
 * operation except stopScan also takes a sniffedDevice callback.
 */
package ble.connection

import device.ble.LockSession
import errors.ConnectionError
import lockdevice.LockSelector
import lockdevice.ScanDevice
import org.koin.core.component.KoinComponent

interface BluetoothScanner : KoinComponent {
    fun scanToSelect(
        selector: LockSelector,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        timeout: Long?,
    )

    fun scanToFind(
        rssiThreshold: Int? = null,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        complete: (() -> Unit),
    )

    fun stopScan()

    fun connectToDevice(
        selector: LockSelector,
        limitWeakSignal: Boolean,
        connecting: () -> Unit,
        connected: (LockSession) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        weakSignal: (Int) -> Unit,
        suddenDisconnect: (String) -> Unit,
        timeout: Long?,
    )

    /**
     * Only this method and scanToFind declare defaults, so timeout may be omitted here, while
     * scanToSelect and connectToDevice must always pass it, null included.
     */
    fun scanToCheckProximity(
        selectors: List<LockSelector>,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        timeout: Long? = null,
    )
}
