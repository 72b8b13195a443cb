/*
 * Wraps the SharedPreferences qualified "location-management-state-id" in a
 * SharedPrefsCoordinatesCache and exposes it as a CoordinatesCache. That qualifier matches the
 * file name that LocationManagementPreferencesFactory opens, and DefaultCompositeSingle consumes
 * this cache.
 */
package app.di

import android.content.SharedPreferences
import app.dropoff.CoordinatesCache
import app.dropoff.SharedPrefsCoordinatesCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocationManagementStateSingle : Function2<Scope, ParametersHolder, CoordinatesCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoordinatesCache {
        return SharedPrefsCoordinatesCache(
            scope.get<SharedPreferences>(SharedPreferences::class, named("location-management-state-id"), null)
        )
    }
}
