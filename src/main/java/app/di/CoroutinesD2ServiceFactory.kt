/*
 * Creates BaseErrorFragment.Service through the NetworkClient registered under
 * "coroutines_network_client", passing the interface class to create. Resolution fails if no
 * client has that qualifier. The companion provides a single stateless instance for registration.
 */
package app.di

import network.NetworkClient
import networking.api.BaseErrorFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesD2ServiceFactory : (Scope, ParametersHolder) -> BaseErrorFragment.Service {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseErrorFragment.Service {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client")).create(BaseErrorFragment.Service::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesD2ServiceFactory = CoroutinesD2ServiceFactory()
    }
}
