package networking

import bike.donkey.core.android.model.Directions
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Directions web service, on the client named "google" (base URL google_url).
 */
interface DimensProvider {

    @GET("maps/api/directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
        @Query("key") key: String
    ): Single<Directions>
}
