package app.di

import Vg.b_2
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import app.view.ext.getBluetoothManager

private object BluetoothAdapterSingle : Function2<qh.a_2, nh.a_2, BluetoothAdapter?> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): BluetoothAdapter? {
        val localContext = b_2.b(scope)
        val bluetoothManager: BluetoothManager? = localContext.getBluetoothManager()
        // The result is null when there is no BluetoothManager or the device has no Bluetooth
        // adapter.
        return bluetoothManager?.adapter
    }
}
