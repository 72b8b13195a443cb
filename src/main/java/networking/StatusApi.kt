package networking

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.AdyenStatusResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface StatusApi {

    /**
     * The state of an Adyen payment by its merchant reference, polled after a redirect.
     */
    @GET("api/users/{user_id}/payments/adyen/status")
    @Headers("Accept: application/com.cyvizo.v7")
    suspend fun getPaymentStatus(
        @Path("user_id") userId: Int?,
        @Query("merchant_reference") reference: String
    ): CallResult<AdyenStatusResponse>
}
