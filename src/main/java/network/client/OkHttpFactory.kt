/*
 * Builds an OkHttpClient whose connect, read, write and whole-call timeouts are each 60 seconds.
 */
package network.client

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpFactory {
    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60_000L, TimeUnit.MILLISECONDS)
            .callTimeout(60_000L, TimeUnit.MILLISECONDS)
            .readTimeout(60_000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60_000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
