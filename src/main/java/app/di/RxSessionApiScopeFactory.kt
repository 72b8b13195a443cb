/*
 * Creates the nested SessionApi.SessionApiScope type, not SessionApi itself, through the
 * NetworkClient qualified "rx_network_client". The class literal passed to create selects which
 * type is built.
 */
package app.di

import networking.api.SessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxSessionApiScopeFactory : Function2<Scope, ParametersHolder, SessionApi.SessionApiScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi.SessionApiScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(SessionApi.SessionApiScope::class.java)
    }
}
