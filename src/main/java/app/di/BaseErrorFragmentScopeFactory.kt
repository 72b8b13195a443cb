/*
 * Creates BaseErrorFragment.BaseErrorFragmentScope from the NetworkClient qualified
 * "rx_network_client"; it consults no other dependency and none of the Koin parameters.
 */
package app.di

import networking.api.BaseErrorFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object BaseErrorFragmentScopeFactory : Function2<Scope, ParametersHolder, BaseErrorFragment.BaseErrorFragmentScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseErrorFragment.BaseErrorFragmentScope {
        // The scope passed in must be able to resolve that qualified client.
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(BaseErrorFragment.BaseErrorFragmentScope::class.java)
    }
}
