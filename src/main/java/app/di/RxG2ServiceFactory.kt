/*
 * Returns SessionStore, created from its interface class by the NetworkClient registered under
 * "rx_network_client". Resolution fails if that client is absent. The companion exposes one
 * stateless instance.
 */
package app.di

import network.NetworkClient
import networking.api.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RxG2ServiceFactory : (Scope, ParametersHolder) -> SessionStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionStore {
        return scope.get<NetworkClient>(qualifier = named("rx_network_client")).create(SessionStore::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: RxG2ServiceFactory = RxG2ServiceFactory()
    }
}
