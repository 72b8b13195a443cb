/*
 * Koin definition whose result is AppSettings, built as OnboardingPrefs over the SharedPreferences
 * bound to "settings-state_id"; injection parameters are ignored.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.AppSettings
import app.storage2.OnboardingPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object SettingsStateDefinition : Function2<Scope, ParametersHolder, AppSettings> {
    /**
     * The qualifier mixes hyphens and an underscore, and it has to match the registered name
     * exactly for the lookup to succeed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppSettings =
        /* OnboardingPrefs will be created with SharedPreferences */
        OnboardingPrefs(scope.get(SharedPreferences::class, named("settings-state_id"), null) as SharedPreferences)

}
