/*
 * Resolves the NetworkClient registered as "rx_network_client" and has it create the RxServiceApi
 * implementation from the interface class. The companion keeps one stateless instance to register.
 */
package app.di

import network.NetworkClient
import networking.api.RxServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RxD2ServiceFactory : (Scope, ParametersHolder) -> RxServiceApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RxServiceApi {
        return scope.get<NetworkClient>(qualifier = named("rx_network_client")).create(RxServiceApi::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: RxD2ServiceFactory = RxD2ServiceFactory()
    }
}
