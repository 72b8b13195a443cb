/*
 * Produces the nested VehicleApi.VehicleApiScope.VehicleApiScopeInner interface by resolving the
 * "coroutines_network_client" NetworkClient and calling create with that class. A missing client
 * binding makes the lookup fail. The companion keeps one stateless instance to hand to Koin.
 */
package app.di

import network.NetworkClient
import networking.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesF2ServiceFactory : (Scope, ParametersHolder) -> VehicleApi.VehicleApiScope.VehicleApiScopeInner {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleApi.VehicleApiScope.VehicleApiScopeInner {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(VehicleApi.VehicleApiScope.VehicleApiScopeInner::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesF2ServiceFactory = CoroutinesF2ServiceFactory()
    }
}
