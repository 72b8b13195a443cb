package core

/** A screen that can ask the rider to reconnect to the lock. */
interface ActivityView {
    fun showReconnectDialog()
}
