/*
 * Wraps one Bluetooth scan result. It gives the lock code the name, address and signal strength,
 * and parses the manufacturer data from the scan record.
 */
package lockdevice

import app.lock.AppModules
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanRecord

/**
 * One advertisement seen by a scan: the device, its scan record and its signal strength.
 */
class ScanDevice(val device: RxBleDevice, val scanRecord: ScanRecord?, private val rssi: Int) {
    /**
     * Uses the device's own name first, then the name in the scan record, and an empty string when
     * neither is there.
     */
    val deviceName: String get() = device.name ?: scanRecord?.deviceName.orEmpty()
    /**
     * Parsed at most once per instance, on first read, and null when the scan carried no record.
     */
    val manufacturerData: ManufacturerData? by lazy { scanRecord?.parseManufacturerData() }

    /**
     * Computed again from the stored rssi on every read.
     */
    val signal: AppModules get() = AppModules.of(rssi)

    fun name() = deviceName
    fun rssi() = rssi
    fun address(): String = device.macAddress
    fun manufacturerData() = manufacturerData

    data class ManufacturerData(val id: Int, val data: String) {
        fun id() = id
    }

    enum class DeviceType(val value: String) { FITCOO("FITCOO"), CK("CK_"), TFT100("TFT100"), AXA("AXA"), COMODULE("COMODULE"), Invalid("") }

    enum class ProviderType(val value: String, val code: String) { COMODULE("comodule", "COMODULE") }
}
