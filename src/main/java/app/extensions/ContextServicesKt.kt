/*
 * Look up system services on a Context, giving null instead of throwing when the service is
 * unavailable or has another type.
 */
package app.extensions

import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager

fun Context.bluetoothManager(): BluetoothManager? {
    return getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
}

fun Context.connectivityManager(): ConnectivityManager? {
    return getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
