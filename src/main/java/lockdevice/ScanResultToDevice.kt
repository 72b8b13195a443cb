/*
 * Copies the device, scan record and rssi of a BLE scan result into a ScanDevice.
 */
package lockdevice

import com.polidea.rxandroidble2.scan.ScanResult

internal object ScanResultToDevice : Function1<ScanResult, ScanDevice> {
    override fun invoke(it: ScanResult) = ScanDevice(
        it.bleDevice,
        it.scanRecord,
        it.rssi
    )
}
