/*
 * Opens the SharedPreferences file "time-management-state-id", where mode 0 is
 * Context.MODE_PRIVATE. TimeManagementStateSingle resolves SharedPreferences under a qualifier
 * with this same string.
 */
package app.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimeManagementPreferencesFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        return scope.androidContext().getSharedPreferences("time-management-state-id", 0)
    }
}
