/*
 * Gives Koin a DiscountCodeApi made by the NetworkClient registered as "rx_network_client"; the
 * qualifier, not the client type alone, picks which client is used.
 */
package app.di

import networking.api.DiscountCodeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object DiscountCodeApiFactory : Function2<Scope, ParametersHolder, DiscountCodeApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountCodeApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(DiscountCodeApi::class.java)
    }
}
