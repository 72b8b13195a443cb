/*
 * Resolves the NetworkClient qualified "rx_network_client" from the scope and returns what its
 * create call makes from AuthStore's Java class; parameters are ignored.
 */
package app.di

import api.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object AuthStoreFactory : Function2<Scope, ParametersHolder, AuthStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthStore {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(AuthStore::class.java)
    }
}
