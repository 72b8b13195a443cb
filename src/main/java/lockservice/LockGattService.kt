/*
 * Holds the Bluetooth GATT UUIDs used to talk to the AXA lock. Callers get both service UUIDs
 * through accessor functions and read the characteristic UUIDs directly.
 */
package lockservice

import java.util.UUID

/**
 * GATT service and characteristics of the AXA lock.
 */
object LockGattService {
    /**
     * The service UUIDs are private and reached only through serviceUuid and secondaryServiceUuid.
     * The characteristic UUIDs below are public values.
     */
    private val SERVICE = UUID.fromString("00001523-e513-11e5-9260-0002a5d5c51b")
    private val SECONDARY_SERVICE = UUID.fromString("00001623-e513-11e5-9260-0002a5d5c51b")
    val WRITE: UUID = UUID.fromString("00001525-e513-11e5-9260-0002a5d5c51b")
    val NOTIFY: UUID = UUID.fromString("00001524-e513-11e5-9260-0002a5d5c51b")
    val BATTERY: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

    fun serviceUuid(): UUID = SERVICE
    fun secondaryServiceUuid(): UUID = SECONDARY_SERVICE
}
