/*
 * Forwards Timber log calls of priority ERROR, WARN or INFO to Firebase Crashlytics; every other
 * priority is rejected both by isLoggable and again inside log.
 */
package app.crashlogs

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    private val loggablePriorities = listOf(Log.ERROR, Log.WARN, Log.INFO)

    private fun shouldLog(priority: Int) = loggablePriorities.contains(priority)

    override fun isLoggable(tag: String?, priority: Int) = shouldLog(priority)

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (!shouldLog(priority)) return
        // The single "tag" custom key is overwritten on each call, so Crashlytics keeps only the
        // most recent tag.
        tag?.let { FirebaseCrashlytics.getInstance().setCustomKey("tag", it) }
        message?.let { FirebaseCrashlytics.getInstance().log(it) }
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
