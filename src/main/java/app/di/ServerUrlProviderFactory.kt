/*
 * Wraps a bound reference to serverUrl in a ServerUrlProvider. AppInfo is resolved once, while the
 * URL is read each time the reference is invoked.
 */
package app.di

import appinfo.AppInfo
import app.server.ServerUrlProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerUrlProviderFactory : Function2<Scope, ParametersHolder, ServerUrlProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ServerUrlProvider(scope.get<AppInfo>()::serverUrl)
}
