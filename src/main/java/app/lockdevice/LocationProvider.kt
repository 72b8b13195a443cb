package app.lockdevice

import actions.KeyRemoved
import actions.KeySaved
import actions.UnlockResult
import app.device.scan.ScanResult
import app.lock.ScannedDevice
import lockdevice.LockSelector
import responses.BindLockResponse
import responses.ConnectLockResponse
import responses.EndRentalResponse
import results.ConnectResult
import results.ObserveLocksResult
import results.RefreshLocksResult
import results.StatusResult
import updates.LockUpdate

/**
 * The app's entry to the lock library (RalvoLin): rental-level lock operations over
 * [LockController], and one listener for lock events, sightings and battery readings.
 */
class LocationProvider(private val locks: LockController, private val config: LockConfig) {

    interface Listener {
        val isEnabled: Boolean
        fun notifyLockEvent(selector: LockSelector)
        fun uploadSniffs(sniffs: List<ScannedDevice>)
        fun reportBattery(battery: Int?, selector: LockSelector)
    }

    fun register(listener: Listener) = locks.attachListener(object : LockController.Listener {
        override val active get() = listener.isEnabled
        override fun onUnlockedDisconnect(selector: LockSelector) = listener.notifyLockEvent(selector)
        override fun onPendingCleared(devices: List<ScannedDevice>) = listener.uploadSniffs(devices)
        override fun onBattery(batteryLevel: Int?, selector: LockSelector) = listener.reportBattery(batteryLevel, selector)
    })

    /** Stores the rental's eKey (key pass and its one-time commands), then opens the lock with it. */
    fun unlock(deviceName: String, keys: String, commands: String, onResult: (Result<UnlockResult>) -> Unit) =
        saveKey(deviceName, keys, commands) { saved ->
            saved.onSuccess { locks.unlock(deviceName, {}, onResult) }.onFailure { onResult(Result.failure(it)) }
        }

    /** Keeps the rental's eKey; the eKey already kept keeps its place among its one-time commands. */
    fun saveKey(deviceName: String, keys: String, commands: String, onResult: (Result<KeySaved>) -> Unit) =
        locks.saveKey(deviceName, keys, commands, onResult)

    /** Opens the lock with the eKey kept for it. */
    fun unlock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<UnlockResult>) -> Unit) =
        locks.unlock(deviceName, onUpdate, onResult)

    /** The end of a rental: connects, locks the lock if it is open and waits until it reports shut. */
    fun connectLock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<ConnectLockResponse>) -> Unit) =
        locks.lockAndConfirm(deviceName, onUpdate) { result -> onResult(result.map { ConnectLockResponse() }) }

    fun bindLock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<BindLockResponse>) -> Unit) =
        locks.lock(deviceName, onUpdate) { result -> onResult(result.map { BindLockResponse() }) }

    fun watchLock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<EndRentalResponse>) -> Unit) =
        locks.lockAndConfirm(deviceName, onUpdate) { result -> onResult(result.map { EndRentalResponse() }) }

    fun fetchStatus(deviceName: String, onResult: (Result<StatusResult>) -> Unit) =
        locks.readStatus(deviceName) { result -> onResult(result.map { StatusResult(it.locked, it.batteryLevel) }) }

    fun connect(selector: LockSelector, timeout: Long = config.timeoutSeconds, onResult: (Result<ConnectResult>) -> Unit) =
        locks.find(selector, timeout) { result -> onResult(result.map { ConnectResult() }) }

    fun observeLocks(onUpdate: (ScanResult) -> Unit, onResult: (Result<ObserveLocksResult>) -> Unit) =
        locks.scanAll(onUpdate) { result -> onResult(result.map { ObserveLocksResult() }) }

    fun refreshLocks(deviceNames: List<String>, onUpdate: (ScanResult) -> Unit, onResult: (Result<RefreshLocksResult>) -> Unit) =
        locks.scanNames(deviceNames, onUpdate) { result -> onResult(result.map { RefreshLocksResult() }) }

    fun release(deviceName: String, onResult: (Result<KeyRemoved>) -> Unit) = locks.removeKey(deviceName, onResult)

    fun isConnected(deviceName: String) = locks.isConnected(deviceName)

    fun disconnect() = locks.disconnect()

    fun shutdown() {
        locks.attachListener(null)
        locks.disconnect()
    }
}
