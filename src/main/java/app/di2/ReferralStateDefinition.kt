/*
 * Supplies Koin with a FreeRideStore by resolving the SharedPreferences bound to "referral-state"
 * and constructing FreeRidePrefs over it; the ParametersHolder is not read.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.FreeRidePrefs
import app.storage2.FreeRideStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object ReferralStateDefinition : Function2<Scope, ParametersHolder, FreeRideStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): FreeRideStore =
        /* FreeRidePrefs will be created with SharedPreferences */
        FreeRidePrefs(scope.get(SharedPreferences::class, named("referral-state"), null) as SharedPreferences)

}
