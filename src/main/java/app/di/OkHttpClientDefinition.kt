/*
 * Assembles an OkHttpClient.Builder with client headers, authentication, error mapping, logging,
 * an optional registered interceptor and NoContentInterceptor, then sets connect, read and write
 * timeouts in seconds from BuildConfig. The builder comes back unbuilt, so whoever receives it can
 * still change it before building.
 */
package app.di

import app.http.AuthInterceptor
import app.http.ClientHeadersInterceptor
import app.http.ErrorMappingInterceptor
import app.http.NoContentInterceptor
import config.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import resources.StringResolver
import security.RootDetector

internal class OkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // OkHttp runs application interceptors in the order they are added: requests pass headers,
        // auth, error mapping, logging, the optional interceptor and NoContentInterceptor in that
        // order, and responses come back in reverse. RootDetector uses getOrNull, so a missing
        // binding passes null instead of failing, as the other gets would.
        return OkHttpClient.Builder().addInterceptor(
            ClientHeadersInterceptor(
                scope.get<String>(qualifier = named("version_name")),
                scope.get<String>(qualifier = named("version_code")),
                scope.get<StringResolver>(),
                scope.getOrNull<RootDetector>()
            )
        ).addInterceptor(scope.get<AuthInterceptor>())
            .addInterceptor(scope.get<ErrorMappingInterceptor>())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Debug builds log full bodies. The logger sits after the header and auth
                    // interceptors, so it records requests with whatever those interceptors added.
                    // Release builds log nothing.
                    level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                }
            )
            // Optional interceptor, added only when it is registered
            .apply { scope.getOrNull<Interceptor>(qualifier = named("chucker-interceptor"))?.let { addInterceptor(it) } }
            .addInterceptor(NoContentInterceptor)
            .connectTimeout(BuildConfig.CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(BuildConfig.READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(BuildConfig.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: OkHttpClientDefinition = OkHttpClientDefinition()
    }
}
