/*
 * Persists the number, timestamp and code of a phone verification in SharedPreferences, each under
 * its own key and written in its own edit.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear

class PhoneVerificationPrefs(private val prefs: SharedPreferences) : PhoneVerificationStore {

    fun clearCache() = clear()

    override fun clear() = prefs.clear()

    override fun getPhoneVerificationNumber(): String? = prefs.getString(KEY_PHONE_VERIFICATION_NUMBER, null)

    override fun setPhoneVerificationNumber(phoneNumber: String) {
        prefs.edit {
            putString(KEY_PHONE_VERIFICATION_NUMBER, phoneNumber)
        }
    }

    /**
     * The caller picks the fallback, which is returned whenever no timestamp has been stored.
     */
    override fun getPhoneVerificationTimestamp(defaultValue: Long): Long =
            prefs.getLong(KEY_PHONE_VERIFICATION_TIMESTAMP, defaultValue)

    override fun setPhoneVerificationTimestamp(value: Long) {
        prefs.edit { putLong(KEY_PHONE_VERIFICATION_TIMESTAMP, value) }
    }

    override fun getPhoneVerificationCode(): String? = prefs.getString(KEY_PHONE_VERIFICATION_CODE, null)

    /**
     * Passing null hands null to putString, which removes the stored code.
     */
    override fun setPhoneVerificationCode(code: String?) {
        prefs.edit { putString(KEY_PHONE_VERIFICATION_CODE, code) }
    }

    private companion object {
        private const val KEY_PHONE_VERIFICATION_NUMBER = "phone-verification-number"
        private const val KEY_PHONE_VERIFICATION_TIMESTAMP = "phone-verification-timestamp"
        private const val KEY_PHONE_VERIFICATION_CODE = "phone-verification-code"
    }
}
