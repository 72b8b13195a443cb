/*
 * Persists a card nonce and a device data string in SharedPreferences; clearCache and clear both
 * call prefs.clear.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear

class CardNoncePrefs(private val prefs: SharedPreferences) : CardNonceStore {
    fun clearCache() = prefs.clear()

    override fun clear() = prefs.clear()

    /**
     * Assigning null passes null to putString, which Android treats as removing the key.
     */
    override var cardNonce: String?
        get() = prefs.getString(KEY_CARD_NONCE, null)
        set(value) {
            prefs.edit { putString(KEY_CARD_NONCE, value) }
        }

    override var deviceData: String?
        get() = prefs.getString(KEY_DEVICE_DATA, null)
        set(value) {
            prefs.edit { putString(KEY_DEVICE_DATA, value) }
        }

    /**
     * Each assignment opens its own edit, so nonce and device data are applied in two separate
     * writes, nonce first.
     */
    override fun saveNonceAndDeviceData(nonce: String, deviceData: String) {
        cardNonce = nonce
        this.deviceData = deviceData
    }

    private companion object {
        private const val KEY_CARD_NONCE = "key_card_nonce"
        private const val KEY_DEVICE_DATA = "key_device_data"
    }
}
