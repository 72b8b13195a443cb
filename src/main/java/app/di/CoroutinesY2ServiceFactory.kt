/*
 * Creates ApiGroup.ApiGroupScope through the NetworkClient registered as
 * "coroutines_network_client", passing the interface class to create. Resolution fails if that
 * client is absent. The companion exposes one stateless instance to register.
 */
package app.di

import network.NetworkClient
import networking.api.ApiGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesY2ServiceFactory : (Scope, ParametersHolder) -> ApiGroup.ApiGroupScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiGroup.ApiGroupScope {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(ApiGroup.ApiGroupScope::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesY2ServiceFactory = CoroutinesY2ServiceFactory()
    }
}
