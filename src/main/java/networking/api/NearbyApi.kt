/*
 * Queries the public nearby endpoint in two ways, and both sign the request through the REQ-SIG
 * header. One form takes a map box given by its top-right and bottom-left corners. The other takes
 * an account id. The filter_type query defaults to the enum entry that matches each form, so
 * callers can leave it out.
 */
package networking.api

import bike.donkey.core.android.networking.model.Nearby
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface NearbyApi {

    /**
     * A null userLocation drops user_location from the URL, because Retrofit skips null query
     * values.
     */
    @GET("api/public/nearby")
    @Headers("Accept: application/com.cyvizo.v9")
    fun getNearby(
        @Header("REQ-SIG") signature: String,
        @Query("top_right") topRightLocation: String,
        @Query("bottom_left") bottomLeftLocation: String,
        @Query("filter_type") filterType: String = NearbyFilterType.BOX.value,
        @Query("user_location") userLocation: String? = null
    ): Single<Nearby>
    @GET("api/public/nearby")
    @Headers("Accept: application/com.cyvizo.v9")
    fun getNearbyByAccount(
        @Header("REQ-SIG") signature: String,
        @Query("account_id") accountId: Int,
        @Query("filter_type") filterType: String = NearbyFilterType.ACCOUNT.value
    ): Single<Nearby>

    /**
     * Each entry's value is the string sent as filter_type. RADIUS is the default of neither call.
     */
    enum class NearbyFilterType(entry: String) {
        RADIUS("radius"),
        ACCOUNT("account"),
        BOX("box");

        val value: String = entry
    }

    interface NearbyApiScope {
        interface Marker

        interface NearbyApiScopeInner
    }
}
