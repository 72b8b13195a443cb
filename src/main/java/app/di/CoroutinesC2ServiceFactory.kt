/*
 * Returns CoroutinesGroupApi.Service by asking the NetworkClient named "coroutines_network_client"
 * to create it from the interface class. A missing client binding makes the lookup fail. The
 * companion exposes one stateless instance for the Koin module.
 */
package app.di

import network.NetworkClient
import networking.api.CoroutinesGroupApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesC2ServiceFactory : (Scope, ParametersHolder) -> CoroutinesGroupApi.Service {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutinesGroupApi.Service {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(CoroutinesGroupApi.Service::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesC2ServiceFactory = CoroutinesC2ServiceFactory()
    }
}
