/*
 * Has the NetworkClient qualified "rx_network_client" create a SessionApi;
 * SessionApiScopeInnerFactory builds the inner nested type with the same qualifier. Parameters are
 * ignored.
 */
package app.di

import networking.api.SessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object SessionApiFactory : Function2<Scope, ParametersHolder, SessionApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(SessionApi::class.java)
    }
}
