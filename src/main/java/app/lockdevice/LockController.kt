/*
 * Declares the lock library's operations on Bluetooth locks and the listener the host supplies.
 * Operations name a lock by its device name and report asynchronously: progress goes to an
 * onUpdate lambda where one is taken, and the outcome is a Kotlin Result passed to onResult, so
 * failures arrive as Result.failure rather than being thrown. Listener carries events not tied to
 * one call, such as a disconnect while unlocked, cleared pending devices or a battery level that
 * may be null. Only isConnected answers synchronously.
 */
package app.lockdevice

import actions.KeyRemoved
import actions.KeySaved
import actions.LockConfirmation
import actions.LockResult
import actions.UnlockResult
import android.content.Context
import app.device.scan.ScanResult
import app.lock.ScannedDevice
import lockdevice.LockSelector
import results.FoundLock
import results.LockStatus
import results.ScanFinished
import results.ScanAllResult
import updates.LockUpdate

/**
 * The lock library's operations on Bluetooth locks; every result comes through a callback.
 */
interface LockController {
    fun initialize(context: Context)
    fun attachListener(listener: Listener?)
    fun saveKey(deviceName: String, key: String, passkey: String, onResult: (Result<KeySaved>) -> Unit)
    fun removeKey(deviceName: String, onResult: (Result<KeyRemoved>) -> Unit)
    fun unlock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<UnlockResult>) -> Unit)
    fun lock(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<LockResult>) -> Unit)
    fun lockAndConfirm(deviceName: String, onUpdate: (LockUpdate) -> Unit, onResult: (Result<LockConfirmation>) -> Unit)
    fun readStatus(deviceName: String, onResult: (Result<LockStatus>) -> Unit)
    fun find(selector: LockSelector, timeout: Long, onResult: (Result<FoundLock>) -> Unit)
    fun scanAll(onUpdate: (ScanResult) -> Unit, onResult: (Result<ScanFinished>) -> Unit)
    /**
     * Unlike scanAll, this scan is limited to the listed device names and finishes with a
     * ScanAllResult instead of a ScanFinished.
     */
    fun scanNames(deviceNames: List<String>, onUpdate: (ScanResult) -> Unit, onResult: (Result<ScanAllResult>) -> Unit)
    fun stopScan()
    fun disconnect()
    fun isConnected(deviceName: String): Boolean

    interface Listener {
        val active: Boolean
        fun onUnlockedDisconnect(selector: LockSelector)
        fun onPendingCleared(devices: List<ScannedDevice>)
        fun onBattery(batteryLevel: Int?, selector: LockSelector)
    }
}

/** How long a connect may search for the lock, in seconds. */
class LockConfig(val timeoutSeconds: Long)
