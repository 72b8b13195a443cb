/*
 * Produces a BaseErrorFragment by having the NetworkClient qualified "rx_network_client" create an
 * implementation of that type. This is the same client the other Rx factories in this package use.
 */
package app.di

import networking.api.BaseErrorFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxBaseErrorFragmentFactory : Function2<Scope, ParametersHolder, BaseErrorFragment> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseErrorFragment {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(BaseErrorFragment::class.java)
    }
}
