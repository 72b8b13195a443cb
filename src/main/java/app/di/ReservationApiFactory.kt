/*
 * Supplies a ReservationApi created by the NetworkClient qualified "rx_network_client", which is
 * resolved from the scope Koin passes in; the ParametersHolder is left unused.
 */
package app.di

import api.ReservationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object ReservationApiFactory : Function2<Scope, ParametersHolder, ReservationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReservationApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(ReservationApi::class.java)
    }
}
