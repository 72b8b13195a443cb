/*
 * Provides an OkHttp interceptor that forwards each request down the chain unchanged and returns
 * its response. Instances can be made only through the nested builder.
 */
package network.interceptor

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that passes through the request and does nothing.
 */
class PassThroughInterceptor private constructor(builder: InterceptorBuilder) :
    Interceptor {
    class InterceptorBuilder(private val context: Context) {

        fun build(): PassThroughInterceptor {
            return PassThroughInterceptor(this)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Any IOException thrown by proceed reaches the caller unchanged.
        return chain.proceed(request)
    }
}
