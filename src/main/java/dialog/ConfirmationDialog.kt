package dialog

/**
 * A screen that can ask the rider to turn on Bluetooth, location or grant permissions; each
 * callback gets whether the rider agreed. A host that does not ask answers no.
 */
interface ConfirmationDialog {
    fun askEnableBluetooth(callback: (Boolean) -> Unit) = callback(false)
    fun askEnableLocation(callback: (Boolean) -> Unit) = callback(false)
    fun askPermissions(callback: (Boolean) -> Unit) = callback(false)
}
