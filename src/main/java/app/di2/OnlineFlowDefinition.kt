package app.di2

import android.content.SharedPreferences
import app.storage2.FlowPrefs
import data.store.FlowStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object OnlineFlowDefinition : Function2<Scope, ParametersHolder, FlowStore> {
    /**
     * Each call builds a new FlowPrefs typed as FlowStore; params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FlowStore =
        /* FlowPrefs will be created with SharedPreferences */
        FlowPrefs(scope.get(SharedPreferences::class, named("online-flow-id"), null) as SharedPreferences)

}
