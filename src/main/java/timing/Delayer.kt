package timing

import app.util.DelayedActions

/** Runs an action on the main thread after a delay. */
object Delayer {
    fun runDelayed(delayMillis: Long, action: () -> Unit) = DelayedActions.postDelayed(delayMillis, action)
}
