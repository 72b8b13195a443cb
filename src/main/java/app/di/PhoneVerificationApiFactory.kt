/*
 * Produces a PhoneVerificationApi from the NetworkClient qualified "rx_network_client"; like the
 * other API factories here, it holds no state and reads no parameters.
 */
package app.di

import networking.api.PhoneVerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object PhoneVerificationApiFactory : Function2<Scope, ParametersHolder, PhoneVerificationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneVerificationApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(PhoneVerificationApi::class.java)
    }
}
