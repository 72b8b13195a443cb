/*
 * Handles a user's payments through Retrofit. A PayPal payment and the list of payment methods
 * each emit through a Single, and settling completes without a body. The nested scope suspends
 * while it removes all credit cards. Settling requests a different Accept media type from the
 * other calls.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.model.Payment
import bike.donkey.core.android.networking.requests.PayPalPaymentRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PaymentApi {

    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/payments/paypal")
    fun payWithPayPal(@Path("user_id") userId: Int?, @Body request: PayPalPaymentRequest): Single<Payment>

    @GET("api/users/{user_id}/payments/payment_methods")
    @Headers("Accept: application/com.cyvizo.v7")
    fun getPaymentMethods(@Path("user_id") userId: Int?): Single<List<Payment>>

    @Headers("Accept: application/com.cyvizo.v3")
    @POST("api/users/{user_id}/payments/settle")
    fun settlePayments(@Path("user_id") userId: Int?): Completable

    interface PaymentApiScope {
        /**
         * The leading slash makes Retrofit resolve this path from the host root and drop any path
         * segment of the base URL, unlike the other calls here.
         */
        @DELETE("/api/users/{user_id}/payments/credit_cards/destroy_all")
        @Headers("Accept: application/com.cyvizo.v7")
        suspend fun destroyAllCreditCards(@Path("user_id") userId: Int?): CallResult<Unit>
    }
}
