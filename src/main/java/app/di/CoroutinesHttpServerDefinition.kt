/*
 * Builds the coroutine-based NetworkClient from three scope entries: the "server_url" string, the
 * Moshi instance and the OkHttpClient.Builder registered as "coroutines_http_client". Each lookup
 * fails at resolution if its entry is missing. The companion holds one stateless instance for
 * registration.
 */
package app.di

import clients.CoroutinesNetworkClient
import com.squareup.moshi.Moshi
import network.NetworkClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CoroutinesHttpServerDefinition : (Scope, ParametersHolder) -> NetworkClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient {
        return CoroutinesNetworkClient(
            scope.get<String>(qualifier = named("server_url")),
            scope.get<Moshi>(),
            scope.get<OkHttpClient.Builder>(qualifier = named("coroutines_http_client"))
        )
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: CoroutinesHttpServerDefinition = CoroutinesHttpServerDefinition()
    }
}
