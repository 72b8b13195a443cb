/*
 * Posts a lock or unlock that the app saw during a rental to the backend and returns the recorded
 * event as a CallResult.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.requests.TrackedEventRequest
import bike.donkey.core.model.TrackedEvent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A suspend call, so it runs inside a coroutine. Both path values are nullable in the signature,
 * but Retrofit rejects a null path value when the request is built.
 */
interface TrackedEventApi {

    /**
     * Records a lock or unlock seen by the app during a rental.
     */
    @Headers("Accept: application/com.cyvizo.v7")
    @POST("api/users/{user_id}/rentals/{rental_id}/tracked_events")
    suspend fun trackEvent(
        @Path("user_id") bearer: Int?,
        @Path("rental_id") rentalId: Int?,
        @Body request: TrackedEventRequest
    ): CallResult<TrackedEvent>
}
