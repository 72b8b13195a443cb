/*
 * Builds one Retrofit instance from the base URL, Moshi and OkHttp builder given, and creates
 * service proxies from it, with each call's outcome adapted by ResultCallAdapterFactory using an
 * ErrorMapper.
 */
package clients

import app.network.errors.ErrorMapper
import app.network.result.ResultCallAdapter
import com.squareup.moshi.Moshi
import network.NetworkClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Suspending services returning CallResult, errors mapped by ErrorMapper. */
class CoroutinesNetworkClient(baseUrl: String, moshi: Moshi, client: OkHttpClient.Builder) : NetworkClient {
    /**
     * The OkHttp builder is built once, here, so settings added to it after construction do not
     * reach this client.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client.build())
        .addCallAdapterFactory(ResultCallAdapter.ResultCallAdapterFactory(ErrorMapper()))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}
