/*
 * Supplies Koin with a CheckoutStore by wrapping the SharedPreferences bound to the qualifier
 * "booking-state-id" in CheckoutPrefs; if no such binding exists, scope.get throws before the
 * constructor runs.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.CheckoutPrefs
import app.storage2.CheckoutStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object BookingStateDefinition : Function2<Scope, ParametersHolder, CheckoutStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckoutStore =
        /* CheckoutPrefs will be created with SharedPreferences */
        CheckoutPrefs(scope.get(SharedPreferences::class, named("booking-state-id"), null) as SharedPreferences)

}
