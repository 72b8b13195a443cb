/*
 * Returns the TripApi that the "rx_network_client" NetworkClient creates, looking the client up in
 * the scope given to invoke and ignoring parameters.
 */
package app.di

import api.TripApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object TripApiFactory : Function2<Scope, ParametersHolder, TripApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(TripApi::class.java)
    }
}
