/*
 * Every property reads or writes the injected preferences directly on each access, with nothing
 * held in memory. The discount code spans four keys, and only the presence of its id key decides
 * whether a code is returned. Booleans read as false and the payment method id as null when their
 * keys are absent. reset is only an alias for clear.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import bike.donkey.core.android.model.DiscountCode
import checks.intOrMinusOne
import checks.intOrZero
import checks.longOrZero

/**
 * Stores checkout selections such as payment method, discount code and insurance options in
 * shared preferences.
 */
class CheckoutPrefs(private val prefs: SharedPreferences) : CheckoutStore {

    fun reset() = clear()

    override var paymentMethodId: String?
        get() = prefs.getString(Key.PAYMENT_METHOD_ID, null)
        set(value) = prefs.edit { putString(Key.PAYMENT_METHOD_ID, value) }

    override var discountCode: DiscountCode?
        get() = when {
            // Only DISCOUNT_ID is checked. If the code was written as null, code comes back null
            // while the id is present, and missing percentage or minutes read as 0.
            prefs.contains(Key.DISCOUNT_ID) -> DiscountCode(
                id = prefs.getInt(Key.DISCOUNT_ID, -1),
                code = prefs.getString(Key.DISCOUNT_CODE, null),
                percentage = prefs.getInt(Key.DISCOUNT_PERCENTAGE, 0),
                freeMinutes = prefs.getInt(Key.FREE_MINUTES, 0).toLong()
            )
            else -> null
        }
        set(value) = prefs.edit {
            if (value != null) {
                putInt(Key.DISCOUNT_ID, value.id.intOrMinusOne())
                // A null code makes putString remove DISCOUNT_CODE, so the code reads back as null
                // while the id key still yields a DiscountCode.
                putString(Key.DISCOUNT_CODE, value.code)
                putInt(Key.DISCOUNT_PERCENTAGE, value.percentage.intOrZero())
                // toInt keeps the low 32 bits of the Long. For example, 3_000_000_000 is stored as
                // -1_294_967_296, which the getter then widens unchanged with toLong.
                putInt(Key.FREE_MINUTES, value.freeMinutes.longOrZero().toInt())
            }
            // Removing all four keys stops the getter's DISCOUNT_ID check from rebuilding a stale
            // code.
            if (value == null) {
                remove(Key.DISCOUNT_ID)
                remove(Key.DISCOUNT_CODE)
                remove(Key.DISCOUNT_PERCENTAGE)
                remove(Key.FREE_MINUTES)
            }
        }

    override var isReservation: Boolean
        get() = prefs.getBoolean(Key.RESERVATION, false)
        set(value) = prefs.edit { putBoolean(Key.RESERVATION, value) }

    override var isTheftInsurance: Boolean
        get() = prefs.getBoolean(Key.THEFT_INSURANCE, false)
        set(value) = prefs.edit { putBoolean(Key.THEFT_INSURANCE, value) }

    override var isTheftInsuranceAutoSelect: Boolean
        get() = prefs.getBoolean(Key.THEFT_INSURANCE_AUTO_SELECT, false)
        set(value) = prefs.edit { putBoolean(Key.THEFT_INSURANCE_AUTO_SELECT, value) }

    override fun clear(): Unit = prefs.clear()

    private object Key {
        const val DISCOUNT_CODE = "key_discount_code"
        const val DISCOUNT_ID = "key_discount_id"
        const val FREE_MINUTES = "key_free_minutes"
        const val DISCOUNT_PERCENTAGE = "key_discount_percentage"
        const val RESERVATION = "key_reservation"
        const val PAYMENT_METHOD_ID = "key_payment_method_id"
        const val THEFT_INSURANCE = "key_theft_insurance"
        const val THEFT_INSURANCE_AUTO_SELECT = "theft-insurance-auto-select-preference"
    }
}
