/*
 * Creates the LockScanApi through the NetworkClient qualified "rx_network_client". A fresh lookup
 * and create call happen on each invocation.
 */
package app.di

import networking.api.LockScanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RxLockScanApiFactory : Function2<Scope, ParametersHolder, LockScanApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LockScanApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(LockScanApi::class.java)
    }
}
