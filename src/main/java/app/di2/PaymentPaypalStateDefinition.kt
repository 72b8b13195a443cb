package app.di2

import android.content.SharedPreferences
import app.storage2.CardNonceStore
import app.storage2.CardNoncePrefs
import oh.b_2

internal object PaymentPaypalStateDefinition : Function2<qh.a_2, nh.a_2, CardNonceStore> {
    /**
     * Returns a new CardNoncePrefs as CardNonceStore; params is never read.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): CardNonceStore =
        /* CardNoncePrefs will be created with SharedPreferences */
        CardNoncePrefs(scope.b(SharedPreferences::class, b_2.b("payment-paypal-state-id"), null) as SharedPreferences)

}
