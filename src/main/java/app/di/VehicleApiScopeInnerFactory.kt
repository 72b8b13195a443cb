/*
 * Builds VehicleApi.VehicleApiScope.VehicleApiScopeInner, the innermost nested type, via the
 * NetworkClient qualified "rx_network_client"; VehicleHubApiFactory and VehicleHubApiScopeFactory
 * use "coroutines_network_client" instead. Parameters are not read.
 */
package app.di

import networking.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object VehicleApiScopeInnerFactory : Function2<Scope, ParametersHolder, VehicleApi.VehicleApiScope.VehicleApiScopeInner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleApi.VehicleApiScope.VehicleApiScopeInner {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(VehicleApi.VehicleApiScope.VehicleApiScopeInner::class.java)
    }
}
