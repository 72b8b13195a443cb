/*
 * Declares the wallet endpoints as a Retrofit service. Rx calls cover offers, top-ups, automatic
 * top-up and the balance challenge. A nested coroutine service removes the wallet. Every call
 * sends the same versioned Accept header, and the user-scoped calls put the user id in the path.
 */
package api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.Wallet
import bike.donkey.core.android.networking.requests.BpwOffersRequest
import bike.donkey.core.android.networking.requests.BpwTopUpRequest
import bike.donkey.core.android.networking.requests.ChallengeRequest
import bike.donkey.core.android.networking.requests.ElmeLinRequest
import bike.donkey.core.android.networking.requests.TopUpRequest
import bike.donkey.core.android.networking.services.SourceIdRequest
import bike.donkey.core.model.SepaSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The wallet: top-up offers, top-ups, automatic top-up (ElmeLin) and the balance check before a
 * booking or membership.
 */
interface FlowStore {

    /**
     * The location goes out as a query parameter, and the offers for it come back as a list.
     */
    @GET("api/public/wallet/offers")
    @Headers("Accept: application/com.cyvizo.v9")
    fun getWalletOffers(@Query("location") location: String): Single<List<Wallet.Offer>>

    /**
     * Offers for a bank-payment wallet, sized to what the booking or membership in the body needs.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/public/wallet/bpw_offers")
    fun getBpwOffers(@Query("location") location: String, @Body request: BpwOffersRequest): Single<List<Wallet.Offer>>

    /**
     * Both path values are nullable Ints, and Retrofit throws when a path parameter is null, so
     * callers must pass real ids.
     */
    @GET("api/users/{user_id}/wallet/topups/{topup_id}")
    @Headers("Accept: application/com.cyvizo.v9")
    fun getTopUp(@Path("user_id") userId: Int?, @Path("topup_id") topUpId: Int?): Single<Wallet.TopUp>

    /**
     * The PUT replaces the automatic top-up settings and answers with the whole updated wallet,
     * not only the changed part.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @PUT("api/users/{user_id}/wallet/auto_topup")
    fun setElmeLin(@Path("user_id") userId: Int?, @Body request: ElmeLinRequest): Single<Wallet>

    /**
     * Returns the created top-up, whose id getTopUp can use to fetch it again.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/users/{user_id}/wallet/topups")
    fun createTopUp(@Path("user_id") userId: Int?, @Body request: TopUpRequest): Single<Wallet.TopUp>

    /**
     * Tops up from an existing payment source named by id in the body, instead of describing a new
     * payment.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/users/{user_id}/wallet/topups/source")
    fun topUpWithSource(@Path("user_id") userId: Int?, @Body request: SourceIdRequest): Single<Wallet.TopUp>

    /**
     * Unlike the other top-up calls, this one answers with a SepaSource rather than a TopUp.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/users/{user_id}/wallet/bpw_topups")
    fun createBpwTopUp(@Path("user_id") userId: Int?, @Body request: BpwTopUpRequest): Single<SepaSource>

    /**
     * Completes when the wallet covers the request; 412 with topup_breakdown when it does not.
     */
    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/users/{user_id}/wallet/challenge")
    fun sendChallenge(@Path("user_id") userId: Int?, @Body request: ChallengeRequest): Completable

    /**
     * Created as its own Retrofit service. Its calls suspend and wrap the response in CallResult
     * instead of returning Rx types.
     */
    interface CoroutineService {
        /**
         * The DELETE answers with no body, so success carries Unit.
         */
        @DELETE("api/users/{user_id}/wallet")
        @Headers("Accept: application/com.cyvizo.v9")
        suspend fun removeWallet(@Path("user_id") userId: Int?): CallResult<Unit>
    }

    interface FlowStoreScope
}
