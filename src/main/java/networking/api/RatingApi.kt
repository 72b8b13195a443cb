/*
 * Submits a rating and reads the rating reasons for a user with suspending Retrofit calls.
 * createRating yields Unit, so any response body is not used.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.requests.RatingRequest
import bike.donkey.core.model.RatingReasons
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RatingApi {
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/users/{user_id}/ratings")
    suspend fun createRating(@Path("user_id") userId: Int?, @Body request: RatingRequest): CallResult<Unit>
    @GET("api/users/{user_id}/ratings/reasons")
    @Headers("Accept: application/com.cyvizo.v1")
    suspend fun getRatingReasons(@Path("user_id") userId: Int?): CallResult<RatingReasons>
}
