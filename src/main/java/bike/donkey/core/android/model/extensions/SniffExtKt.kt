package bike.donkey.core.android.model.extensions

import app.lock.ScannedDevice
import bike.donkey.core.android.networking.requests.LockSniffsRequest

/**
 * Lock devices are identified by device name, and IoT modules by provider and provider API id.
 * Location, accuracy, signal strength and scan time are sent for both.
 */
internal fun ScannedDevice.toSniffRequest(): LockSniffsRequest.Sniff =
    when (this) {
        is ScannedDevice.LockDevice -> {
            LockSniffsRequest.Sniff(
                deviceName = deviceName,
                latitude = latitude,
                longitude = longitude,
                accuracy = accuracy,
                rssi = rssi,
                scannedAt = scannedAt
            )
        }
        is ScannedDevice.IoTModuleDevice -> {
            LockSniffsRequest.Sniff(
                onlineProvider = onlineProvider,
                onlineProviderApiId = onlineProviderApiId,
                latitude = latitude,
                longitude = longitude,
                accuracy = accuracy,
                rssi = rssi,
                scannedAt = scannedAt
            )
        }
    }
