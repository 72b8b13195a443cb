/*
 * Builds a PreferencesImpl from the Android context and exposes it as Preferences. This needs Koin
 * to have been started with an Android context.
 */
package app.di

import app.preferences.Preferences
import app.preferences.PreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationServiceFactory : Function2<Scope, ParametersHolder, Preferences> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Preferences {
        return PreferencesImpl(scope.androidContext())
    }
}
