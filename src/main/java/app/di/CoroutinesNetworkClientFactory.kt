/*
 * Despite the factory's name, creates the BookingApi service through createService on the
 * NetworkClient that is registered under the coroutines_network_client qualifier.
 */
package app.di

import network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesNetworkClientFactory : Function2<Scope, ParametersHolder, networking.api.BookingApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): networking.api.BookingApi {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(networking.api.BookingApi::class.java)
    }
}
