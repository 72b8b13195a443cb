/*
 * Creates the ConfigApi from the NetworkClient qualified "rx_network_client". The object is
 * private, so only code in this file can refer to it.
 */
package app.di

import networking.api.ConfigApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

private object RxConfigApiFactory : Function2<Scope, ParametersHolder, ConfigApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(ConfigApi::class.java)
    }
}
