/*
 * Koin definition returning an AnalyticsStore: it fetches the SharedPreferences qualified as
 * "branch_session" from the current scope and hands it to BranchPrefs, ignoring any injection
 * parameters.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.AnalyticsStore
import app.storage2.BranchPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object BranchSessionDefinition : Function2<Scope, ParametersHolder, AnalyticsStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsStore =
        /* BranchPrefs will be created with SharedPreferences */
        BranchPrefs(scope.get(SharedPreferences::class, named("branch_session"), null) as SharedPreferences)

}
