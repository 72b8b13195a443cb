/*
 * Fetches the NetworkClient qualified "rx_network_client" from the given scope on every invoke and
 * returns the RentalFlowApi it creates; parameters are not consulted.
 */
package app.di

import networking.api.RentalFlowApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RentalFlowApiFactory : Function2<Scope, ParametersHolder, RentalFlowApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalFlowApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(RentalFlowApi::class.java)
    }
}
