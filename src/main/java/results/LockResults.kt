/*
 * Lock result types; only LockStatus and StatusResult hold data: the lock state and an optional
 * battery level.
 */
package results

class FoundLock

data class LockStatus(val locked: Boolean, val batteryLevel: Int?)

class ScanAllResult

class ScanFinished

data class StatusResult(val locked: Boolean, val batteryLevel: Int?)

class ConnectResult

class ObserveLocksResult

class RefreshLocksResult
