/*
 * Creates the ReferralApi using the NetworkClient qualified "rx_network_client", rather than the
 * coroutines client that the UserApi factory uses.
 */
package app.di

import networking.api.ReferralApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxReferralApiFactory : Function2<Scope, ParametersHolder, ReferralApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferralApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(ReferralApi::class.java)
    }
}
