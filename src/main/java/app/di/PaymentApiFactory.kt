/*
 * Looks up the NetworkClient qualified "rx_network_client" each time Koin invokes it and returns
 * the PaymentApi that client creates; parameters are ignored.
 */
package app.di

import networking.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object PaymentApiFactory : Function2<Scope, ParametersHolder, PaymentApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(PaymentApi::class.java)
    }
}
