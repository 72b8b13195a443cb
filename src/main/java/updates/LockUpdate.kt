package updates

/**
 * Progress of a lock request, reported to its onUpdate callback.
 */
sealed class LockUpdate {
    object LockUpdateConnecting : LockUpdate()
    object LockUpdateDeviceFound : LockUpdate()
    object LockUpdateConnected : LockUpdate()
    object LockUpdateAuthenticated : LockUpdate()
    object LockUpdateWaiting : LockUpdate()
    object LockUpdateLocking : LockUpdate()
    data class LockUpdateRssi(val rssi: Int) : LockUpdate()
    data class LockUpdateProgress(val step: Int, val message: String) : LockUpdate()
}
