/*
 * Creates the MembershipApiScope service by passing its interface class to createService on a
 * qualified NetworkClient.
 */
package app.di

import network.NetworkClient
import networking.api.MembershipApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesAccountServiceFactory : Function2<Scope, ParametersHolder, MembershipApi.MembershipApiScope> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): networking.api.MembershipApi.MembershipApiScope {
        // The lookup matches only the client registered under the name coroutines_network_client;
        // an unqualified or differently named NetworkClient would not satisfy it.
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(MembershipApi.MembershipApiScope::class.java)
    }
}
