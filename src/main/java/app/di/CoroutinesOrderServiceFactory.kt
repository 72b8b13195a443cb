/*
 * Creates the OrderApi service by handing its interface class to createService on the
 * NetworkClient qualified as coroutines_network_client.
 */
package app.di

import network.NetworkClient
import networking.api.OrderApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesOrderServiceFactory : Function2<Scope, ParametersHolder, OrderApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OrderApi {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(OrderApi::class.java)
    }
}
