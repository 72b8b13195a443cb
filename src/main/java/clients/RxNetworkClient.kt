package clients

import com.squareup.moshi.Moshi
import network.NetworkClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Services returning RxJava 3 types, on the given client builder. Calls run synchronously on the
 * subscribing thread, so the errors ErrorMappingInterceptor throws reach the subscriber as they are
 * (OkHttp's async dispatcher would turn them into an IOException).
 */
class RxNetworkClient(baseUrl: String, moshi: Moshi, client: OkHttpClient.Builder) : NetworkClient {
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client.build())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}
