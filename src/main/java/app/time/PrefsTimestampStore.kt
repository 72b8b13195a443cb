package app.time

import android.content.SharedPreferences
import androidx.core.content.edit
import clock.ClockCache

/**
 * [ClockCache] implementation backed by [SharedPreferences].
 *
 * Stored keys:
 * - [KEY_CURRENT_STAMP] (cached uptime).
 * - [KEY_CURRENT_TIME] (cached clock time).
 *
 * A stored value of -1 is treated as "unset" and returned as null; setting null stores -1.
 *
 * @param prefs The [SharedPreferences] instance used for persistence.
 */
internal class PrefsTimestampStore(private val prefs: SharedPreferences) : ClockCache {
    override var cachedUptime: Long?
        get() {
            val value = prefs.getLong(KEY_CURRENT_STAMP, -1L)
            // A genuinely stored -1 cannot be told apart from unset and reads back as null.
            return if (value == -1L) null else value
        }
        set(value) {
            prefs.edit {
                // Each setter writes in its own edit, so uptime and time are never saved together
                // atomically.
                putLong(KEY_CURRENT_STAMP, value ?: -1L)
            }
        }
    override var cachedTime: Long?
        get() {
            val value = prefs.getLong(KEY_CURRENT_TIME, -1L)
            return if (value == -1L) null else value
        }
        set(value) {
            prefs.edit {
                putLong(KEY_CURRENT_TIME, value ?: -1L)
            }
        }

    /**
     * Both stored values survive clear(); only assigning null resets a key to unset.
     */
    override fun clear() {
        // No-op
    }

    private companion object {
        private const val KEY_CURRENT_STAMP = "current-stamp"
        private const val KEY_CURRENT_TIME = "current-time"
    }
}
