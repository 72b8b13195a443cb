/*
 * Creates the TrackedEventApi with the NetworkClient qualified "coroutines_network_client"; it is
 * one of the factories here that skip the "rx_network_client" client. Parameters are ignored.
 */
package app.di

import networking.api.TrackedEventApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object TrackedEventApiFactory : Function2<Scope, ParametersHolder, TrackedEventApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackedEventApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(TrackedEventApi::class.java)
    }
}
