package results

class FoundLock

data class LockStatus(val locked: Boolean, val batteryLevel: Int?)

class ScanAllResult

class ScanFinished
