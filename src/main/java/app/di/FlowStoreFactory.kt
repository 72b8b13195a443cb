/*
 * Returns the FlowStore that the "rx_network_client" NetworkClient creates from FlowStore's Java
 * class, taking no definition parameters into account.
 */
package app.di

import api.FlowStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object FlowStoreFactory : Function2<Scope, ParametersHolder, FlowStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlowStore {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(FlowStore::class.java)
    }
}
