package api

import bike.donkey.core.android.networking.model.Nearby
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The hubs and accounts in a bounding box, the call NearbyRepository makes; NearbyApi declares
 * the same endpoint.
 */
interface NearbyService {

    @GET("api/public/nearby")
    @Headers("Accept: application/com.cyvizo.v9")
    fun getNearby(
        @Header("REQ-SIG") signature: String,
        @Query("top_right") topRight: String,
        @Query("bottom_left") bottomLeft: String,
        @Query("filter_type") filterType: String = "box",
        @Query("user_location") centerPoint: String? = null
    ): Single<Nearby>
}
