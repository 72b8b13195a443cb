/*
 * The payment is stored as two strings and rebuilt only when both are present, always typed as a
 * card with info holding the last four digits. Setting null clears the whole preferences object
 * rather than just the two keys.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import bike.donkey.core.android.model.Payment

/**
 * Persists the brand and last four digits of a card payment in shared preferences.
 */
class PaymentPrefs(
    private val prefs: SharedPreferences
) : PaymentStore {

    override fun clear() = prefs.clear()

    override var payment: Payment?
        get() = prefs.getString(Key.BRAND, null)?.let { brand ->
            prefs.getString(Key.LAST_4, null)?.let { last4 ->
                Payment(
                    brand = brand,
                    typeEntry = Payment.Type.CARD.entry,
                    info = last4
                )
            }
        }
        set(value) {
            // A null brand or info makes putString remove that key, so the next read returns null
            // even though a payment was set.
            if (value != null) prefs.edit {
                putString(Key.BRAND, value.brand)
                putString(Key.LAST_4, value.info)
            }
            if (value == null) prefs.clear()
        }

    private object Key {
        const val LAST_4 = "key_card_last_4_digits"
        const val BRAND = "key_card_brand"
    }
}
