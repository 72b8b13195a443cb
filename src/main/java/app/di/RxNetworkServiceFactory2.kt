/*
 * Creates the LockScanApiScope service from the NetworkClient qualified as rx_network_client, not
 * the coroutine client, so that client must be registered separately.
 */
package app.di

import network.NetworkClient
import networking.api.LockScanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RxNetworkServiceFactory2 : Function2<Scope, ParametersHolder, LockScanApi.LockScanApiScope> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LockScanApi.LockScanApiScope = scope.get<NetworkClient>(qualifier = named("rx_network_client"))
        .createService(LockScanApi.LockScanApiScope::class.java)
}
