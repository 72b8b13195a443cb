/*
 * Creates the NetworkApi service through createService on the NetworkClient registered under the
 * coroutines_network_client qualifier, the same qualifier the neighbouring coroutine factories
 * use.
 */
package app.di

import network.NetworkClient
import networking.api.NetworkApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesApiFactory : Function2<Scope, ParametersHolder, NetworkApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NetworkApi = scope
        .get<NetworkClient>(qualifier = named("coroutines_network_client"))
        .createService(NetworkApi::class.java)
}
