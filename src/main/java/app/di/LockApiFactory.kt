/*
 * Resolves the NetworkClient under the "rx_network_client" qualifier and asks it to create a
 * LockApi; the ParametersHolder plays no part.
 */
package app.di

import networking.api.LockApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object LockApiFactory : Function2<Scope, ParametersHolder, LockApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LockApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(LockApi::class.java)
    }
}
