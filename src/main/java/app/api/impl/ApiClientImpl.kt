/*
 * Builds one Retrofit instance and hands out every service from it, so all of them share the base
 * URL, the HTTP client and the Gson converter.
 */
package app.api.impl

import app.api.ApiClientService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit over the given base URL, JSON through Gson. */
class ApiClientImpl(baseUrl: String, gson: Gson, httpClient: OkHttpClient.Builder) : ApiClientService {
    /**
     * The OkHttp builder is built once here, so later changes to it do not reach this client.
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}
