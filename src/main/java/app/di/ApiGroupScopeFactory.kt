/*
 * Builds the nested ApiGroup.ApiGroupScope type through the NetworkClient qualified
 * "rx_network_client"; the ParametersHolder is never read.
 */
package app.di

import networking.api.ApiGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object ApiGroupScopeFactory : Function2<Scope, ParametersHolder, ApiGroup.ApiGroupScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiGroup.ApiGroupScope {
        // Passing null as the third argument resolves the client without definition parameters.
        return scope.get<NetworkClient>(NetworkClient::class, named("rx_network_client"), null)
            .create(ApiGroup.ApiGroupScope::class.java)
    }
}
