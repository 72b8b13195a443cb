/*
 * Builds the SessionStore by asking the NetworkClient qualified "rx_network_client" to create it.
 * Koin fails the lookup if that client is missing.
 */
package app.di

import networking.api.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxSessionStoreFactory : Function2<Scope, ParametersHolder, SessionStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionStore {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(SessionStore::class.java)
    }
}
