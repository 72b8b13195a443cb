/*
 * Resolves the NetworkClient registered as "coroutines_network_client" and asks it to create the
 * CoroutinesServiceApi implementation from the interface class. Resolution fails if that qualified
 * client is not registered. The companion keeps one stateless instance to register.
 */
package app.di

import network.NetworkClient
import networking.api.CoroutinesServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesC2NetworkServiceFactory : (Scope, ParametersHolder) -> CoroutinesServiceApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutinesServiceApi {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(CoroutinesServiceApi::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesC2NetworkServiceFactory = CoroutinesC2NetworkServiceFactory()
    }
}
