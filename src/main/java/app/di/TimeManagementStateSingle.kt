/*
 * Supplies a ClockCache backed by PrefsTimestampStore, which receives the SharedPreferences
 * qualified "time-management-state-id". That qualifier matches the file
 * TimeManagementPreferencesFactory opens, and resolution fails unless preferences are registered
 * under it.
 */
package app.di

import android.content.SharedPreferences
import app.time.PrefsTimestampStore
import clock.ClockCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TimeManagementStateSingle : Function2<Scope, ParametersHolder, ClockCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClockCache {
        return PrefsTimestampStore(
            scope.get<SharedPreferences>(SharedPreferences::class, named("time-management-state-id"), null)
        )
    }
}
