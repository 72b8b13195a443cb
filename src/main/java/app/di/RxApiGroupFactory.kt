/*
 * Asks the NetworkClient qualified "rx_network_client" to create an ApiGroup implementation. The
 * call fails if that named client cannot be resolved.
 */
package app.di

import networking.api.ApiGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxApiGroupFactory : Function2<Scope, ParametersHolder, ApiGroup> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiGroup {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(ApiGroup::class.java)
    }
}
