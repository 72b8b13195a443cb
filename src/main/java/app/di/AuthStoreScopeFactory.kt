/*
 * Produces AuthStore.AuthStoreScope, the type nested in AuthStore, with the NetworkClient under
 * the same "rx_network_client" qualifier that AuthStoreFactory uses; the definition parameters go
 * unused.
 */
package app.di

import api.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object AuthStoreScopeFactory : Function2<Scope, ParametersHolder, AuthStore.AuthStoreScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthStore.AuthStoreScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(AuthStore.AuthStoreScope::class.java)
    }
}
