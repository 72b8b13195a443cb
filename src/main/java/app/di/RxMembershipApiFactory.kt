/*
 * Creates the MembershipApi from the NetworkClient registered under the "rx_network_client"
 * qualifier, in the same way as the other Rx API factories here.
 */
package app.di

import networking.api.MembershipApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxMembershipApiFactory : Function2<Scope, ParametersHolder, MembershipApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(MembershipApi::class.java)
    }
}
