package app.di2

import android.content.SharedPreferences
import app.storage2.CheckoutPrefs
import app.storage2.CheckoutStore
import oh.b_2

internal object BookingStateDefinition : Function2<qh.a_2, nh.a_2, CheckoutStore> {
    /**
     * A new CheckoutPrefs per call, exposed only through CheckoutStore; params is ignored.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): CheckoutStore =
        /* CheckoutPrefs will be created with SharedPreferences */
        CheckoutPrefs(scope.b(SharedPreferences::class, b_2.b("booking-state-id"), null) as SharedPreferences)

}
