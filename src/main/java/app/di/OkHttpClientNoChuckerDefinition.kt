/*
 * Builds an OkHttpClient.Builder with client headers, authentication, logging, the
 * "chucker-interceptor" when one is registered, and NoContentInterceptor, plus the BuildConfig
 * timeouts in seconds. The result stays unbuilt and can still be changed. Missing version strings,
 * StringResolver or AuthInterceptor make resolution fail, while a missing RootDetector becomes
 * null.
 */
package app.di

import app.http.AuthInterceptor
import app.http.ClientHeadersInterceptor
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

/**
 * Same client setup as [OkHttpClientDefinition], but without the error mapping interceptor
 */
internal class OkHttpClientNoChuckerDefinition : (Scope, ParametersHolder) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // Interceptors run in the order added. With no error-mapping step in the chain, responses
        // travel back through NoContentInterceptor, the optional interceptor, logging, auth and
        // headers, in that order, to the caller as they arrived.
        return OkHttpClient.Builder().addInterceptor(
            ClientHeadersInterceptor(
                scope.get<String>(qualifier = named("version_name")),
                scope.get<String>(qualifier = named("version_code")),
                scope.get<StringResolver>(),
                scope.getOrNull<RootDetector>()
            )
        ).addInterceptor(scope.get<AuthInterceptor>())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Full request and response bodies are logged only when BuildConfig.DEBUG is
                    // true. Because the logger follows the header and auth interceptors, it sees
                    // requests after they have been changed.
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
        public val instance: OkHttpClientNoChuckerDefinition = OkHttpClientNoChuckerDefinition()
    }
}
