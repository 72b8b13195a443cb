/*
 * Creates the LockApiScopeInner service, nested twice inside LockApi, from the NetworkClient
 * qualified as coroutines_network_client. Resolution fails if no client is registered under that
 * qualifier.
 */
package app.di

import network.NetworkClient
import networking.api.LockApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesMembershipServiceFactory :
    Function2<Scope, ParametersHolder, LockApi.LockApiScope.LockApiScopeInner> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LockApi.LockApiScope.LockApiScopeInner {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(LockApi.LockApiScope.LockApiScopeInner::class.java)
    }
}
