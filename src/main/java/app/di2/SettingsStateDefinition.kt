package app.di2

import android.content.SharedPreferences
import app.storage2.AppSettings
import app.storage2.OnboardingPrefs
import oh.b_2

internal object SettingsStateDefinition : Function2<qh.a_2, nh.a_2, AppSettings> {
    /**
     * Each call builds a new OnboardingPrefs, typed as AppSettings; params is never read.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): AppSettings =
        /* OnboardingPrefs will be created with SharedPreferences */
        OnboardingPrefs(scope.b(SharedPreferences::class, b_2.b("settings-state_id"), null) as SharedPreferences)

}
