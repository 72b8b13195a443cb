/*
 * Koin definition for FlowTracker: it resolves the SharedPreferences bound to the qualifier
 * "tracking" and constructs PreferencesFlowStore over it, so the tracker reads and writes through
 * that preferences instance.
 */
package app.di2

import android.content.SharedPreferences
import analytics.FlowTracker
import analytics.PreferencesFlowStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object TrackingDefinition : Function2<Scope, ParametersHolder, FlowTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowTracker =
        /* PreferencesFlowStore will be created with SharedPreferences */
        PreferencesFlowStore(scope.get(SharedPreferences::class, named("tracking"), null) as SharedPreferences)

}
