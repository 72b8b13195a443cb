package errors

/**
 * Why a lock request failed; handed to the caller as the failure of its Result.
 */
sealed class ConnectionError(message: String? = null) : Exception(message) {
    object KeyUnavailable : ConnectionError("No usable key for this lock")
    object LocationDisabled : ConnectionError("Location services are off")
    object UnlockFailed : ConnectionError("The lock did not open")
    object LockFailed : ConnectionError("The lock did not close")
    object BluetoothOff : ConnectionError("Bluetooth is off")
    object Timeout : ConnectionError("Timed out")
    object MissingPermissions : ConnectionError("Bluetooth permissions missing")
    object LocationPermissionNotGranted : ConnectionError("Location permission not granted")
    object BluetoothNotEnabled : ConnectionError("Bluetooth is not enabled")
    object LocationServicesDisabled : ConnectionError("Location services are disabled")
    class Disconnected(val errorCause: String?) : ConnectionError(errorCause)
    class LockTimeout(val elapsedMillis: Long) : ConnectionError("Lock not confirmed after $elapsedMillis ms")
    class ManagerUnavailable(message: String) : ConnectionError(message)
    class Generic(message: String?) : ConnectionError(message)
    /** An error the lock request did not expect; the cause is kept for crash reporting. */
    class Unexpected(val throwable: Throwable) : ConnectionError(throwable.message)
    /** The request was stopped before it finished. */
    object Cancelled : ConnectionError("Cancelled")
    /** The unlock location could not be sent for a rental that is not picked up yet. */
    object TrackingFailed : ConnectionError("The unlock could not be recorded")
    /** The lock was found open when the rental end checked it. */
    object UnlockedError : ConnectionError("The lock is open")

    /** The name analytics report this error under, e.g. "Timeout". */
    val code: String get() = javaClass.simpleName
    val details: String? get() = message
    fun label(): String = code
}
