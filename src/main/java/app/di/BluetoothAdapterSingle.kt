/*
 * Supplies the device's BluetoothAdapter to Koin by taking the BluetoothManager from the scope's
 * Android context.
 */
package app.di

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import app.view.ext.getBluetoothManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothAdapterSingle : Function2<Scope, ParametersHolder, BluetoothAdapter?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BluetoothAdapter? {
        val localContext = scope.androidContext()
        val bluetoothManager: BluetoothManager? = localContext.getBluetoothManager()
        // This is null when the context yields no BluetoothManager or when the device has no
        // Bluetooth adapter.
        return bluetoothManager?.adapter
    }
}
