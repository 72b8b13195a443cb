/*
 * Asks the "rx_network_client" NetworkClient to create ConfigStore from its interface class. A
 * missing binding for that qualifier makes resolution fail. The companion holds one stateless
 * instance for registration.
 */
package app.di

import network.NetworkClient
import networking.api.ConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RxNetworkServiceFactory : (Scope, ParametersHolder) -> ConfigStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigStore {
        return scope.get<NetworkClient>(qualifier = named("rx_network_client")).create(ConfigStore::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: RxNetworkServiceFactory = RxNetworkServiceFactory()
    }
}
