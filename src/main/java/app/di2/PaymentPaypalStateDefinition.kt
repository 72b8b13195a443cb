/*
 * Koin definition whose result is a CardNonceStore, built as CardNoncePrefs over the
 * SharedPreferences bound to the qualifier "payment-paypal-state-id"; the ParametersHolder goes
 * unused.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.CardNonceStore
import app.storage2.CardNoncePrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object PaymentPaypalStateDefinition : Function2<Scope, ParametersHolder, CardNonceStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardNonceStore =
        /* CardNoncePrefs will be created with SharedPreferences */
        CardNoncePrefs(scope.get(SharedPreferences::class, named("payment-paypal-state-id"), null) as SharedPreferences)

}
