/*
 * Attaches the provider's session id as the Authorization header when one exists, and otherwise
 * forwards the request untouched.
 */
package app.http

import auth.AuthProvider
import okhttp3.Interceptor
import okhttp3.Response

public class AuthInterceptor(private val authProvider: AuthProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The session id is read on each request, so a new or cleared session takes effect on the
        // next call.
        return authProvider.sessionId?.let { token ->
            val authorizedRequest = request.newBuilder()
                .addHeader("Authorization", token)
                .method(request.method, request.body)
                .build()
            chain.proceed(authorizedRequest)
        } ?: chain.proceed(request)
    }

}
