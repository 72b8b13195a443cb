/*
 * Calls the backend's Adyen payment endpoints for one user. Every call here sends the same
 * versioned Accept header, puts the user id into the path, suspends until the response arrives and
 * returns a CallResult, not throwing. The user id is nullable in the signatures, but Retrofit
 * rejects a null path value when the request is built. Card payments, bank (bpw) payments and
 * wallet sessions each have their own endpoint. actionDetails carries on any of them after an
 * Adyen action.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.AdyenInitialFeeResponse
import bike.donkey.core.android.networking.model.AdyenResponse
import bike.donkey.core.android.networking.model.AdyenSessionResponse
import bike.donkey.core.android.networking.requests.AdyenBpwRequest
import bike.donkey.core.android.networking.requests.AdyenBpwSessionRequest
import bike.donkey.core.android.networking.requests.AdyenCardRequest
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Adyen payments made through the backend. Payment methods come back as raw Adyen JSON.
 */
interface AdyenService {

    /**
     * Sends the details that the Adyen component returns after an action back to the backend,
     * together with the locale. The reply is another AdyenResponse, which may ask for a further
     * action.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/adyen/details")
    suspend fun actionDetails(
        @Path("user_id") userId: Int?,
        @Query("locale") locale: String,
        @Body details: JSONObject
    ): CallResult<AdyenResponse>

    /**
     * Each list element is one payment method, kept as a raw JSONObject so it can go to the Adyen
     * SDK without being turned into app models.
     */
    @GET("api/users/{user_id}/payments/adyen/payment_methods")
    @Headers("Accept: application/com.cyvizo.v7")
    suspend fun paymentMethods(@Path("user_id") userId: Int?, @Query("locale") locale: String): CallResult<List<JSONObject>>

    @GET("api/users/{user_id}/payments/adyen/wallet_payment_methods")
    @Headers("Accept: application/com.cyvizo.v7")
    suspend fun walletPaymentMethods(
        @Path("user_id") userId: Int?,
        @Query("locale") locale: String,
        @Query("location") location: String?
    ): CallResult<List<JSONObject>>

    /**
     * Starts a bank (bpw) payment described by the request body.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/adyen/bpw")
    suspend fun bpwPayment(@Path("user_id") userId: Int?, @Body request: AdyenBpwRequest): CallResult<AdyenResponse>

    /**
     * The amount charged to verify a new card.
     */
    @GET("api/users/{user_id}/payments/adyen/initial_fee")
    @Headers("Accept: application/com.cyvizo.v7")
    suspend fun initialFee(@Path("user_id") userId: Int?, @Query("location") location: String?): CallResult<AdyenInitialFeeResponse>

    /**
     * The card data goes in the request body, and the user id goes in the path.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/adyen/card")
    suspend fun cardPayment(@Path("user_id") userId: Int?, @Body request: AdyenCardRequest): CallResult<AdyenResponse>

    /**
     * Creates an Adyen session for a bank payment from the request body, unlike the wallet session
     * below, which takes only query parameters.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/adyen/bpw_sessions")
    suspend fun createBpwSession(@Path("user_id") userId: Int?, @Body request: AdyenBpwSessionRequest): CallResult<AdyenSessionResponse>

    /**
     * Every argument, including returnUrl, goes into the query string, so Retrofit URL-encodes the
     * return URL. location cannot be null here, unlike in the other wallet calls.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/adyen/sessions")
    suspend fun createWalletSession(
        @Path("user_id") userId: Int?,
        @Query("location") location: String,
        @Query("return_url") returnUrl: String,
        @Query("locale") locale: String
    ): CallResult<AdyenSessionResponse>
}
