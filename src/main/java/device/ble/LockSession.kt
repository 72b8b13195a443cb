/*
 * Declares the operations of one connected lock. Each operation reports its outcome through
 * callbacks rather than a return value. setCallbacks returns the session, so it can be chained
 * straight after connecting.
 */
package device.ble

import app.lock.LockState
import errors.ConnectionError

/**
 * An open Bluetooth connection to one lock, with the lock operations on it.
 */
interface LockSession {
    fun getName2(): String?
    fun getSensorType(): LockState
    fun setCallbacks(failureCallback: (ConnectionError) -> Unit, suddenDisconnectCallback: (String?) -> Unit): LockSession
    fun disconnect()
    fun readStatus(onResult: (locked: Boolean, batteryLevel: Int?) -> Unit)
    fun unlock(keyPass: String?, command: String, onProgress: (Int, String) -> Unit, onAuthenticated: () -> Unit, onResult: (Boolean) -> Unit)
    fun lock(
        keyPass: String?, command: String, force: Boolean, onProgress: (Int, String) -> Unit, onAuthenticated: () -> Unit,
        onWaiting: () -> Unit, onResult: (success: Boolean, batteryLevel: Int?) -> Unit
    )
    /**
     * onResult gets false once the lock reads as locked, and true if it does not lock within the
     * timeout or the wait fails.
     */
    fun waitForLock(timeoutSeconds: Long, onResult: (timedOut: Boolean) -> Unit)
}
