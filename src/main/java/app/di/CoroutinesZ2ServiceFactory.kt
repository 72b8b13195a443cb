/*
 * Asks the "coroutines_network_client" NetworkClient to create the nested
 * SessionApi.SessionApiScope.SessionApiScopeInner interface from its class. Resolution fails if
 * that qualified client is not registered. The companion keeps a single stateless instance for
 * Koin registration.
 */
package app.di

import network.NetworkClient
import networking.api.SessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesZ2ServiceFactory : (Scope, ParametersHolder) -> SessionApi.SessionApiScope.SessionApiScopeInner {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi.SessionApiScope.SessionApiScopeInner {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(SessionApi.SessionApiScope.SessionApiScopeInner::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesZ2ServiceFactory = CoroutinesZ2ServiceFactory()
    }
}
