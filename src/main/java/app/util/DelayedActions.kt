package app.util

import android.os.Handler
import android.os.Looper

/** Runs actions on the main thread after a delay. */
object DelayedActions {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }
}
