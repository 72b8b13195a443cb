/*
 * Supplies a PaymentStore to Koin by resolving the SharedPreferences bound to
 * "payment-card-state-id" from the current scope and wrapping it in PaymentPrefs; parameters are
 * ignored.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.PaymentPrefs
import app.storage2.PaymentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object PaymentCardStateDefinition : Function2<Scope, ParametersHolder, PaymentStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentStore =
        /* PaymentPrefs will be created with SharedPreferences */
        PaymentPrefs(scope.get(SharedPreferences::class, named("payment-card-state-id"), null) as SharedPreferences)

}
