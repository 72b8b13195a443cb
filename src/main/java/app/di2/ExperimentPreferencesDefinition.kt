/*
 * Supplies a RentalDurationExperimentStore to Koin by passing the SharedPreferences bound to
 * "experiment-preferences" into RentalDurationExperimentPrefs.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.RentalDurationExperimentPrefs
import app.storage2.RentalDurationExperimentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object ExperimentPreferencesDefinition : Function2<Scope, ParametersHolder, RentalDurationExperimentStore> {
    /**
     * The qualifier must match, character for character, the name under which that
     * SharedPreferences was registered, or the lookup finds no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RentalDurationExperimentStore =
        /* RentalDurationExperimentPrefs will be created with SharedPreferences */
        RentalDurationExperimentPrefs(scope.get(SharedPreferences::class, named("experiment-preferences"), null) as SharedPreferences)

}
