package app.crashlogs

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import z2.b_2

class CrashlyticsTree : b_2() {

    /**
     * Verbose, debug and assert entries are never sent to Crashlytics.
     */
    private val loggablePriorities = listOf(Log.ERROR, Log.WARN, Log.INFO)

    private fun shouldLog(priority: Int) = loggablePriorities.contains(priority)

    override fun a(priority: Int, tag: String?) = shouldLog(priority)

    override fun c(priority: Int, tag: String?, throwable: Throwable?, message: String?) {
        if (!shouldLog(priority)) return
        // Each entry overwrites the single "tag" key, so only the latest tag is kept.
        tag?.let { FirebaseCrashlytics.getInstance().setCustomKey("tag", it) }
        message?.let { FirebaseCrashlytics.getInstance().log(it) }
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
