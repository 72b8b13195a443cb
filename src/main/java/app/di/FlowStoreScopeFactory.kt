/*
 * Counterpart of FlowStoreFactory for the nested FlowStore.FlowStoreScope type: it uses the same
 * "rx_network_client" qualifier and the same create call, and only the requested class differs;
 * parameters are ignored.
 */
package app.di

import api.FlowStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object FlowStoreScopeFactory : Function2<Scope, ParametersHolder, FlowStore.FlowStoreScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlowStore.FlowStoreScope {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(FlowStore.FlowStoreScope::class.java)
    }
}
