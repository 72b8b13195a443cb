/*
 * Supplies Koin with a RentalConfigStore, which the NetworkClient qualified "rx_network_client"
 * creates from the store's Java class; nothing in the ParametersHolder is read.
 */
package app.di

import api.RentalConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RentalConfigStoreFactory : Function2<Scope, ParametersHolder, RentalConfigStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalConfigStore {
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(RentalConfigStore::class.java)
    }
}
