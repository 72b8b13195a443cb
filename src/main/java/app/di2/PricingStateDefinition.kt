/*
 * Koin definition for LocationPricingStore: it resolves the SharedPreferences qualified as
 * "pricing-state" from the calling scope and wraps it in LocationPricingPrefs, with injection
 * parameters left unread.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.LocationPricingPrefs
import app.storage2.LocationPricingStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object PricingStateDefinition : Function2<Scope, ParametersHolder, LocationPricingStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationPricingStore =
        /* LocationPricingPrefs will be created with SharedPreferences */
        LocationPricingPrefs(scope.get(SharedPreferences::class, named("pricing-state"), null) as SharedPreferences)

}
