/*
 * Builds the Rx-based NetworkClient for the "server_url" address, using Moshi and the
 * "rx_http_client" builder. It uses the same address as CoroutinesHttpServerDefinition but a
 * different client class and builder qualifier. The companion holds one stateless instance.
 */
package app.di

import clients.RxNetworkClient
import com.squareup.moshi.Moshi
import network.NetworkClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class ServerApiDefinition : (Scope, ParametersHolder) -> NetworkClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient {
        return RxNetworkClient(
            scope.get<String>(qualifier = named("server_url")),
            scope.get<Moshi>(),
            scope.get<OkHttpClient.Builder>(qualifier = named("rx_http_client"))
        )
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: ServerApiDefinition = ServerApiDefinition()
    }
}
