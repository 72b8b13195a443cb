/*
 * Drives one lock over Bluetooth on top of FooterBinding2, which this class configures with its
 * characteristics, its sensor ids and how those ids map to a LockState. Each operation takes the
 * first connection, works on it and reports through its callbacks.
 */
package device.ble

import app.lock.LockState
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import errors.ConnectionError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import lockdevice.LockConnection
import lockdevice.justOrEmpty
import lockservice.LockGattService

private const val UNLOCKED = 0
private const val LOCKED = 1

/**
 * The AXA lock: its first notified byte is the latch sensor (0 open, 1 closed), its battery
 * characteristic gives the level in percent. A key pass and then a one-time command move the latch.
 */
class SmartLockDevice(
    connected: (LockSession) -> Unit,
    device: RxBleDevice,
    failure: (ConnectionError) -> Unit,
    suddenDisconnect: (String?) -> Unit
) : FooterBinding2(connected, device, failure, suddenDisconnect) {
    override val writeCharacteristic = LockGattService.WRITE
    override val notifyCharacteristic = LockGattService.NOTIFY
    override val validSensors = intArrayOf(UNLOCKED, LOCKED)

    /**
     * Each connection first reads the battery characteristic, and its first byte is the level, so
     * a byte of 80 gives battery 80.
     */
    override fun Observable<RxBleConnection>.mapConnection(): Observable<LockConnection> = flatMapSingle { conn ->
        conn.readCharacteristic(LockGattService.BATTERY).map { LockConnection(conn, battery = it[0].toInt()) }
    }

    override fun ByteArray.parseSensorId() = this[0].toInt()

    /**
     * An id outside UNLOCKED and LOCKED, such as 2, maps to NOT_AVAILABLE.
     */
    override fun Int.toSensorType() = when (this) {
        UNLOCKED -> LockState.UNLOCKED
        LOCKED -> LockState.LOCKED
        else -> LockState.NOT_AVAILABLE
    }

    override fun readStatus(onResult: (locked: Boolean, batteryLevel: Int?) -> Unit) {
        // Any error becomes a Generic failure carrying the throwable's message.
        disposables.add(connection.take(1).readSensor().subscribe(
            { onResult(it.sensor == LOCKED, it.battery) }, { reportFailure(ConnectionError.Generic(it.message)) }))
    }

    /**
     * lastOrError makes success need at least one value from the change, so an empty or failing
     * stream reports false.
     */
    override fun unlock(keyPass: String?, command: String, onProgress: (Int, String) -> Unit, onAuthenticated: () -> Unit, onResult: (Boolean) -> Unit) {
        // Progress comes from the Bluetooth side, off the main thread: the unlock screen waits there for the unlock to be recorded.
        disposables.add(connection.take(1).observeOn(Schedulers.io()).doOnNext { onProgress(1, "unlock") }
            .flatMap { it.changeSensorTo(UNLOCKED, keyPass, command, onAuthenticated) }
            .lastOrError().subscribe({ onResult(true) }, { onResult(false) }))
    }

    override fun lock(
        keyPass: String?, command: String, force: Boolean, onProgress: (Int, String) -> Unit, onAuthenticated: () -> Unit,
        onWaiting: () -> Unit, onResult: (success: Boolean, batteryLevel: Int?) -> Unit
    ) {
        // Progress is reported at once on the caller's thread, before the connection is taken.
        onProgress(1, "lock")
        disposables.add(connection.take(1).readSensor {
            // An already locked latch passes through unchanged unless force is set, so the lock
            // reports success without sending the command. Otherwise onWaiting runs right after
            // onAuthenticated.
            if (it.sensor == LOCKED && !force) it.justOrEmpty()
            else it.changeSensorTo(LOCKED, keyPass, command, { onAuthenticated(); onWaiting() })
        }.lastOrError().subscribe({ onResult(true, it.battery) }, { onResult(false, null) }))
    }

    override fun waitForLock(timeoutSeconds: Long, onResult: (timedOut: Boolean) -> Unit) {
        disposables.add(connection.take(1).readSensor {
            // firstElement takes the first locked reading. An error, or completion with no value,
            // both report timedOut as true.
            if (it.sensor == LOCKED) it.justOrEmpty() else it.waitForSensor(intArrayOf(LOCKED), timeoutSeconds, onlyLastValue = true)
        }.firstElement().subscribe({ onResult(false) }, { onResult(true) }, { onResult(true) }))
    }
}
