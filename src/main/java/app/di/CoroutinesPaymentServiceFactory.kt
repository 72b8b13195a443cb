/*
 * Creates the VehicleHubApiScopeInner service, nested twice inside VehicleHubApi, through
 * createService on the NetworkClient that is registered under the coroutines_network_client
 * qualifier, like the other coroutine factories here.
 */
package app.di

import network.NetworkClient
import networking.api.VehicleHubApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesPaymentServiceFactory :
    Function2<Scope, ParametersHolder, VehicleHubApi.VehicleHubApiScope.VehicleHubApiScopeInner> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VehicleHubApi.VehicleHubApiScope.VehicleHubApiScopeInner {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(VehicleHubApi.VehicleHubApiScope.VehicleHubApiScopeInner::class.java)
    }
}
