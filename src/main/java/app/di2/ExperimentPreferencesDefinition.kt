package app.di2

import android.content.SharedPreferences
import app.storage2.RentalDurationExperimentPrefs
import app.storage2.RentalDurationExperimentStore
import oh.b_2

internal object ExperimentPreferencesDefinition : Function2<qh.a_2, nh.a_2, RentalDurationExperimentStore> {
    /**
     * Returns a fresh RentalDurationExperimentPrefs per call; a null or non-SharedPreferences
     * result from scope.b throws at the cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): RentalDurationExperimentStore =
        /* RentalDurationExperimentPrefs will be created with SharedPreferences */
        RentalDurationExperimentPrefs(scope.b(SharedPreferences::class, b_2.b("experiment-preferences"), null) as SharedPreferences)

}
