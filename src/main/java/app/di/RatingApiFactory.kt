/*
 * Returns a RatingApi made by the NetworkClient registered under "coroutines_network_client"; the
 * ParametersHolder is not read, and no other dependency is resolved.
 */
package app.di

import networking.api.RatingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network.NetworkClient

internal object RatingApiFactory : Function2<Scope, ParametersHolder, RatingApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingApi {
        return scope.get<NetworkClient>(NetworkClient::class, named("coroutines_network_client"), null)
            .create(RatingApi::class.java)
    }
}
