package app.di2

import android.content.SharedPreferences
import app.storage2.PaymentPrefs
import app.storage2.PaymentStore
import oh.b_2

internal object PaymentCardStateDefinition : Function2<qh.a_2, nh.a_2, PaymentStore> {
    /**
     * Builds PaymentPrefs afresh each call; a null or mistyped scope.b result throws at the cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): PaymentStore =
        /* PaymentPrefs will be created with SharedPreferences */
        PaymentPrefs(scope.b(SharedPreferences::class, b_2.b("payment-card-state-id"), null) as SharedPreferences)

}
