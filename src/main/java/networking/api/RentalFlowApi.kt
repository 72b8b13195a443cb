/*
 * Runs online rental steps as PUTs on one rental. Ending online and performing a switch emit the
 * updated Rental, while the switch check only completes. checkSwitchOnline and endOnline share the
 * OnlineFlowRequest body, and switchOnlinePerform takes a SwitchFlowRequest.
 */
package networking.api

import bike.donkey.core.android.networking.model.Rental
import bike.donkey.core.android.networking.requests.OnlineFlowRequest
import bike.donkey.core.android.networking.requests.SwitchFlowRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RentalFlowApi {
    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/end_online")
    fun endOnline(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?, @Body request: OnlineFlowRequest): Single<Rental>
    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/switch_online_perform")
    fun switchOnlinePerform(
        @Path("user_id") userId: Int?,
        @Path("rental_id") rentalId: Int?,
        @Body request: SwitchFlowRequest
    ): Single<Rental>
    /**
     * Completable passes only success or failure of the check to the caller and discards the body.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/switch_online_check")
    fun checkSwitchOnline(
        @Path("user_id") userId: Int?,
        @Path("rental_id") rentalId: Int?,
        @Body request: OnlineFlowRequest
    ): Completable
}
