/*
 * Creates the nested VehicleApi.VehicleApiScope type through the NetworkClient qualified
 * "rx_network_client". This makes it a definition distinct from the plain VehicleApi one.
 */
package app.di

import networking.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxVehicleApiScopeFactory : Function2<Scope, ParametersHolder, VehicleApi.VehicleApiScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleApi.VehicleApiScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(VehicleApi.VehicleApiScope::class.java)
    }
}
