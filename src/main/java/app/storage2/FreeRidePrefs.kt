/*
 * Stores a FreeRideSignUp as three SharedPreferences keys: its code and two flags.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.donkey.state.FreeRideSignUp
import app.view.ext.clear

class FreeRidePrefs(private val prefs: SharedPreferences) : FreeRideStore {

    fun clearCache() = clear()

    override fun clear() = prefs.clear()

    /**
     * The code key decides presence: without it null is returned even if flag keys remain; with
     * it, missing flags read as false.
     */
    override fun getFreeRide(): FreeRideSignUp? {
        val code = prefs.getString(KEY_CODE, null)
        return if (code != null) {
            FreeRideSignUp(code, prefs.getBoolean(KEY_VERIFIED, false), prefs.getBoolean(KEY_CONFIRMED, false))
        } else {
            null
        }
    }

    /**
     * Writes or removes all three keys within one edit; for example null removes code, verified
     * and confirmed together.
     */
    override fun setFreeRide(value: FreeRideSignUp?) {
        prefs.edit {
            value?.run {
                putString(KEY_CODE, code)
                putBoolean(KEY_VERIFIED, isVerified)
                putBoolean(KEY_CONFIRMED, isConfirmed)
            }
            value ?: run {
                remove(KEY_CODE)
                remove(KEY_VERIFIED)
                remove(KEY_CONFIRMED)
            }
        }
    }

    private companion object {
        private const val KEY_CODE = "code"
        private const val KEY_VERIFIED = "free_ride_verified"
        private const val KEY_CONFIRMED = "free_ride_confirmed"
    }
}
