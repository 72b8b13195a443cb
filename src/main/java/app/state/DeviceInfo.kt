package app.state

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

interface DeviceInfo {
    fun isBluetoothEnabled(): Boolean
    fun isLocationEnabled(): Boolean
}

/** Reads Bluetooth and location settings of the device; no adapter counts as Bluetooth off. */
class BluetoothStateSourceImpl(private val context: Context, private val adapter: BluetoothAdapter?) : DeviceInfo {
    override fun isBluetoothEnabled() = adapter?.isEnabled == true

    override fun isLocationEnabled() =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled == true
}
