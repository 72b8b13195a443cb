/*
 * Produces VehicleHubApi.VehicleHubApiScope with the "coroutines_network_client" qualifier that
 * VehicleHubApiFactory also uses, so the outer and nested types resolve the same client
 * definition; parameters go unused.
 */
package app.di

import networking.api.VehicleHubApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object VehicleHubApiScopeFactory : Function2<Scope, ParametersHolder, VehicleHubApi.VehicleHubApiScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleHubApi.VehicleHubApiScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(VehicleHubApi.VehicleHubApiScope::class.java)
    }
}
