/*
 * Creates the PricingApi with the NetworkClient qualified "coroutines_network_client", so it comes
 * from a differently qualified client than the "rx_network_client" APIs; parameters are ignored.
 */
package app.di

import networking.api.PricingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object PricingApiFactory : Function2<Scope, ParametersHolder, PricingApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PricingApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(PricingApi::class.java)
    }
}
