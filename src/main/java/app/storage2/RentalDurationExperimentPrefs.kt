/*
 * Records when the rental duration experiment last ran as a millisecond long in SharedPreferences.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.format.DateFormatter
import app.view.ext.clear
import java.util.Date

class RentalDurationExperimentPrefs(private val prefs: SharedPreferences) : RentalDurationExperimentStore {

    override fun clear() {
        prefs.clear()
    }

    /**
     * Without a stored value, 0 millis is handed to DateFormatter.fromMillis.
     */
    override fun getLastRunAt() = DateFormatter.fromMillis(prefs.getLong(KEY_LAST_RUN_AT, 0))

    override fun updateLastTimeExtendRentalExperimentRun(lastRunAt: Date?) {
        prefs.edit {
            // A null lastRunAt is replaced by DateFormatter.orDefault before its time is stored.
            putLong(KEY_LAST_RUN_AT, DateFormatter.orDefault(lastRunAt).time)
        }
    }

    private companion object {
        private const val KEY_LAST_RUN_AT = "rental-duration-experiment-last-run-at"
    }
}
