/*
 * Builds the UserApi by asking the NetworkClient qualified "coroutines_network_client" to create
 * an implementation of it. Koin fails the lookup if no client carries that qualifier.
 */
package app.di

import networking.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object CoroutinesNetworkServiceFactory : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(UserApi::class.java)
    }
}
