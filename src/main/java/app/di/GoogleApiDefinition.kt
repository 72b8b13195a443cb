/*
 * Builds an RxNetworkClient aimed at the "google_url" string, using the Moshi instance and the
 * "rx_http_client" OkHttpClient.Builder. It shares that builder qualifier with ServerApiDefinition
 * but uses a different base address. The companion holds one stateless instance.
 */
package app.di

import clients.RxNetworkClient
import com.squareup.moshi.Moshi
import network.NetworkClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class GoogleApiDefinition : (Scope, ParametersHolder) -> NetworkClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient {
        return RxNetworkClient(
            scope.get<String>(qualifier = named("google_url")),
            scope.get<Moshi>(),
            scope.get<OkHttpClient.Builder>(qualifier = named("rx_http_client"))
        )
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: GoogleApiDefinition = GoogleApiDefinition()
    }
}
