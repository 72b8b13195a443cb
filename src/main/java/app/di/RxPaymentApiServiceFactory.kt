/*
 * Builds the PaymentApiService by resolving the NetworkClient qualified "rx_network_client"
 * without parameters and asking it to create an implementation of that service type.
 */
package app.di

import networking.api.PaymentApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxPaymentApiServiceFactory : Function2<Scope, ParametersHolder, PaymentApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentApiService {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(PaymentApiService::class.java)
    }
}
