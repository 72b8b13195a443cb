/*
 * Builds RentalApi.RentalApiScope with the NetworkClient qualified "coroutines_network_client", so
 * this nested type and RentalApi itself come from differently qualified clients; parameters go
 * unused.
 */
package app.di

import networking.api.RentalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RentalApiScopeFactory : Function2<Scope, ParametersHolder, RentalApi.RentalApiScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalApi.RentalApiScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(RentalApi.RentalApiScope::class.java)
    }
}
