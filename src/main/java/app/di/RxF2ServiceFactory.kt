/*
 * Creates DiscountCodeApi through the "rx_network_client" NetworkClient by passing its interface
 * class to create. Resolution fails without that binding. The companion holds one stateless
 * instance.
 */
package app.di

import network.NetworkClient
import networking.api.DiscountCodeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RxF2ServiceFactory : (Scope, ParametersHolder) -> DiscountCodeApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountCodeApi {
        return scope.get<NetworkClient>(qualifier = named("rx_network_client")).create(DiscountCodeApi::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: RxF2ServiceFactory = RxF2ServiceFactory()
    }
}
