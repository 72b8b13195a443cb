/*
 * Roots the sealed state hierarchy: each state carries an analytics flag, and startable states add
 * a mutable started flag.
 */
package app.donkey.state

sealed class TrackedState(val trackAnalytics: Boolean = true) {
    sealed class StartableState(
        trackAnalytics: Boolean = true,
        var hasStarted: Boolean = false
    ) : TrackedState(trackAnalytics)

    data object None : StartableState()
}
