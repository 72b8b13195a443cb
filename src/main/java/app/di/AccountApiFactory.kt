/*
 * Supplies Koin with an AccountApi: it looks up the NetworkClient qualified "rx_network_client"
 * and has it create the AccountApi from its Java class.
 */
package app.di

import api.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object AccountApiFactory : Function2<Scope, ParametersHolder, AccountApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(AccountApi::class.java)
    }
}
