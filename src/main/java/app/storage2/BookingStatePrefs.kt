/*
 * Keeps booking flags and a finished-booking counter in one SharedPreferences file, one key per
 * property. Each getter reads its key with a default of false or 0, so a fresh or emptied file
 * reports no flags and a zero count. Each setter runs its own edit block, which androidx applies
 * asynchronously, so writes from separate setters are not batched together.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear

class BookingStatePrefs(private val prefs: SharedPreferences) : BookingStateStore {
    override fun clear() = prefs.clear()

    override var isBookingAuthorizationDisabled: Boolean
        get() = prefs.getBoolean(KEY_BOOKING_AUTHORIZATION_DISABLED, false)
        set(value) {
            prefs.edit {
                putBoolean(KEY_BOOKING_AUTHORIZATION_DISABLED, value)
            }
        }

    override var isCardAuthorizationRequired: Boolean
        get() = prefs.getBoolean(KEY_CARD_AUTHORIZATION_REQUIRED, false)
        set(value) {
            prefs.edit {
                putBoolean(KEY_CARD_AUTHORIZATION_REQUIRED, value)
            }
        }

    /**
     * Removes the key instead of writing false; the getter then falls back to its default of
     * false, so readers cannot tell the two apart.
     */
    override fun clearCardAuthorizationRequired() {
        prefs.edit {
            remove(KEY_CARD_AUTHORIZATION_REQUIRED)
        }
    }

    override var isUnchargeableState: Boolean
        get() = prefs.getBoolean(KEY_UNCHARGEABLE_STATE, false)
        set(value) {
            prefs.edit {
                putBoolean(KEY_UNCHARGEABLE_STATE, value)
            }
        }

    override fun clearUnchargeableState() {
        prefs.edit {
            remove(KEY_UNCHARGEABLE_STATE)
        }
    }

    override var isTncAccepted: Boolean
        get() = prefs.getBoolean(KEY_ACCEPTED_TNC, false)
        set(value) {
            prefs.edit { putBoolean(KEY_ACCEPTED_TNC, value) }
        }

    override var finishedBookingCount: Int
        get() = prefs.getInt(FINISHED_BOOKING_COUNT, 0)
        set(value) {
            prefs.edit { putInt(FINISHED_BOOKING_COUNT, value) }
        }

    /**
     * Derived from the stored count rather than kept under its own key: an unset count reads 0 and
     * yields true, while a count of 5 yields false.
     */
    override val hasNoFinishedBookings: Boolean
        get() = finishedBookingCount == 0

    private companion object {
        private const val KEY_BOOKING_AUTHORIZATION_DISABLED = "booking-authorization-disabled"
        private const val KEY_CARD_AUTHORIZATION_REQUIRED = "card-authorization-required"
        private const val KEY_UNCHARGEABLE_STATE = "unchargeable-state"
        private const val KEY_ACCEPTED_TNC = "key_tnc_accepted"
        private const val FINISHED_BOOKING_COUNT = "finished-booking-count"
    }
}
