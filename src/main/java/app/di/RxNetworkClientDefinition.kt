/*
 * Wraps the Koin Android context in a ContextResourceProvider and returns it as the
 * ResourceProvider. androidContext() throws if Koin was started without an Android context. The
 * companion keeps one instance.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ContextResourceProvider
import resources.ResourceProvider

internal class RxNetworkClientDefinition : (Scope, ParametersHolder) -> ResourceProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceProvider {
        return ContextResourceProvider(scope.androidContext())
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: RxNetworkClientDefinition = RxNetworkClientDefinition()
    }
}
