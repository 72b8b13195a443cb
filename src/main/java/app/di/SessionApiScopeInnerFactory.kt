/*
 * Creates SessionApi.SessionApiScope.SessionApiScopeInner, two levels inside SessionApi, through
 * the NetworkClient qualified "rx_network_client"; the middle SessionApiScope type is not created
 * here.
 */
package app.di

import networking.api.SessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object SessionApiScopeInnerFactory : Function2<Scope, ParametersHolder, SessionApi.SessionApiScope.SessionApiScopeInner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi.SessionApiScope.SessionApiScopeInner {
        // Nothing is cached, so each invoke repeats the client lookup.
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(SessionApi.SessionApiScope.SessionApiScopeInner::class.java)
    }
}
