/*
 * Rewrites empty-success statuses after the rest of the chain has run, so callers see a 200. Every
 * other response is returned as it came.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** Turns successful 204/205 responses into 200 responses that always carry a body. */
public object NoContentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful && response.code in listOf(205, 204)) {
            return response.newBuilder().apply {
                // A body of unknown length (-1) or zero length is replaced by an empty text/plain
                // body.
                val body = response.body?.takeIf { it.contentLength() > 0 }
                    ?: "".toResponseBody("text/plain".toMediaType())
                code(200).body(body)
            }.build()
        }
        return response
    }
}
