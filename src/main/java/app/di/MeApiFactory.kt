/*
 * Takes the NetworkClient qualified "coroutines_network_client", not the "rx_network_client" one,
 * and has it create the MeApi; parameters are ignored.
 */
package app.di

import networking.api.MeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object MeApiFactory : Function2<Scope, ParametersHolder, MeApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(MeApi::class.java)
    }
}
