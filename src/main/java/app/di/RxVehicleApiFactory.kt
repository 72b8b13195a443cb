/*
 * Creates the VehicleApi itself from the NetworkClient qualified "rx_network_client".
 * RxVehicleApiScopeFactory builds its nested scope type.
 */
package app.di

import networking.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxVehicleApiFactory : Function2<Scope, ParametersHolder, VehicleApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(VehicleApi::class.java)
    }
}
