/*
 * Handles the innermost nested type, NearbyApi.NearbyApiScope.NearbyApiScopeInner, creating it
 * with the NetworkClient qualified "rx_network_client" while ignoring parameters.
 */
package app.di

import networking.api.NearbyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object NearbyApiScopeInnerFactory : Function2<Scope, ParametersHolder, NearbyApi.NearbyApiScope.NearbyApiScopeInner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyApi.NearbyApiScope.NearbyApiScopeInner {
        // The client is looked up anew on each invoke, since this object keeps no state.
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(NearbyApi.NearbyApiScope.NearbyApiScopeInner::class.java)
    }
}
