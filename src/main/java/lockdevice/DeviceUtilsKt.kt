package lockdevice

import Bf.p_2
import android.os.ParcelUuid
import app.device.scan.ScanResult
import checks.orFalse
import if_.d_2
import if_.e_2
import lockservice.LockGattService
import java.util.UUID

/**
 * First match wins. The name checks run before the UUID checks, and COMODULE is tested last with a
 * prefix, so a name containing an earlier value takes that type.
 */
fun ScanDevice.detectDeviceType(): ScanDevice.DeviceType =
    when {
        deviceName.contains(ScanDevice.DeviceType.FITCOO.value) -> ScanDevice.DeviceType.FITCOO
        deviceName.contains(ScanDevice.DeviceType.CK.value) -> ScanDevice.DeviceType.CK
        deviceName.contains(ScanDevice.DeviceType.TFT100.value) -> ScanDevice.DeviceType.TFT100
        // AXA locks are recognised by the service UUIDs they advertise
        scanRecord?.d()?.contains(LockGattService.serviceUuid().toParcelUuid()).orFalse() -> ScanDevice.DeviceType.AXA
        scanRecord?.d()?.contains(LockGattService.secondaryServiceUuid().toParcelUuid()).orFalse() -> ScanDevice.DeviceType.AXA
        deviceName.startsWith(ScanDevice.DeviceType.COMODULE.value) -> ScanDevice.DeviceType.COMODULE
        else -> ScanDevice.DeviceType.Invalid
    }

fun d_2.parseManufacturerData(): ScanDevice.ManufacturerData? {
    return when {
        // Only the first manufacturer entry (keyAt(0)) is used. Any others are ignored.
        c()!!.size() != 0 -> {
            val providerId = c().keyAt(0)
            // A missing payload for that id gives an empty apiId, not null.
            val apiId = b(providerId)?.bytesToHex().orEmpty()
            ScanDevice.ManufacturerData(providerId, apiId)
        }
        else -> null
    }
}

/**
 * Expects an even count of hex digits. For example, "0aff" gives [0x0a, 0xff].
 */
fun String.hexToBytes(): ByteArray {
    val bytes = ByteArray(length / 2)
    for (index in 0 until length step 2) {
        bytes[index / 2] = ((Character.digit(this[index], 16) shl 4) + Character.digit(this[index + 1], 16)).toByte()
    }
    return bytes
}

fun ScanDevice.isSupported(): Boolean {
    return detectDeviceType() != ScanDevice.DeviceType.Invalid
}

fun p_2<e_2>.toSupportedDevices(): p_2<ScanDevice> = h0(ScanResultToDevice).O(DeviceSupportFilter)

fun ScanDevice.matchesSelector(selector: LockSelector): Boolean {
    return when (selector) {
        is LockSelector.LockName -> selector.name == deviceName
        is LockSelector.OnlineProviderApiId -> when (detectDeviceType()) {
            ScanDevice.DeviceType.COMODULE -> {
                // Both provider and apiId must match. A null apiId matches a device with no
                // manufacturer data.
                selector.providerName == ScanDevice.ProviderType.COMODULE.value && selector.apiId == manufacturerData?.data
            }
            else -> false
        }
    }
}

fun ScanDevice.matchesAnySelector(selectors: List<LockSelector>): Boolean {
    return selectors.any { matchesSelector(it) }
}

/**
 * Always two lowercase digits. A negative byte prints unsigned, so -1 gives "ff".
 */
fun Byte.formatHexByte() = "%02x".format(this)

fun ByteArray.bytesToHex(): String = joinToString("", transform = HexByteFormatter)

fun String.toNameSelector() = LockSelector.LockName(this)

fun UUID.toParcelUuid(): ParcelUuid = ParcelUuid(this)

/**
 * Only COMODULE results carry provider and api id. Other types are reported by name and signal
 * alone.
 */
fun ScanDevice.toDeviceInfo(): ScanResult.Found {
    return when (detectDeviceType()) {
        ScanDevice.DeviceType.COMODULE -> ScanResult.Found(
            deviceName,
            signal,
            ScanDevice.ProviderType.COMODULE.value,
            manufacturerData?.data
        )
        else -> ScanResult.Found(deviceName, signal)
    }
}

fun ScanDevice.toSelector(): LockSelector {
    return when (detectDeviceType()) {
        ScanDevice.DeviceType.COMODULE -> LockSelector.OnlineProviderApiId(
            this.deviceName,
            ScanDevice.ProviderType.COMODULE.value,
            manufacturerData?.data
        )
        else -> LockSelector.LockName(this.deviceName)
    }
}
