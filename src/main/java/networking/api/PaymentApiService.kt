/*
 * Gets Stripe intents from the backend for one user. It can look up an intent that is still
 * pending, create a payment intent from a request, or create a setup intent for saving a card.
 * Each call is an RxJava 3 Single, so the request is sent only when it is subscribed.
 */
package networking.api

import bike.donkey.core.android.model.PendingIntent
import bike.donkey.core.android.networking.requests.PaymentIntentRequest
import bike.donkey.core.model.DonkeyStripeIntent
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Stripe intents made by the backend; the app confirms them with the Stripe SDK.
 */
interface PaymentApiService {

    /**
     * Emits the one intent the backend reports as pending for the user.
     */
    @GET("api/users/{user_id}/payments/stripe/pending_intent")
    @Headers("Accept: application/com.cyvizo.v7")
    fun fetchPendingIntent(@Path("user_id") userId: Int?): Single<PendingIntent>

    /**
     * The amount and purpose come from the request body, and the created intent comes back to be
     * confirmed.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/stripe/payment_intents")
    fun createPaymentIntent(@Path("user_id") userId: Int?, @Body request: PaymentIntentRequest): Single<DonkeyStripeIntent>

    /**
     * Despite the "fetch" in its name, this is a POST with no body, so each subscription asks the
     * backend for a new setup intent.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/stripe/setup_intents")
    fun fetchSetupIntent(@Path("user_id") userId: Int?): Single<DonkeyStripeIntent>
}
