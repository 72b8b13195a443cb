/*
 * Resolves the "coroutines_network_client" NetworkClient and has it create the nested
 * NearbyApi.NearbyApiScope.NearbyApiScopeInner interface from its class. The lookup fails if no
 * client has that qualifier. The companion keeps one stateless instance for the Koin module.
 */
package app.di

import network.NetworkClient
import networking.api.NearbyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesQ2ServiceFactory : (Scope, ParametersHolder) -> NearbyApi.NearbyApiScope.NearbyApiScopeInner {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyApi.NearbyApiScope.NearbyApiScopeInner {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(NearbyApi.NearbyApiScope.NearbyApiScopeInner::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesQ2ServiceFactory = CoroutinesQ2ServiceFactory()
    }
}
