package networking.api

import bike.donkey.core.android.model.DiscountCode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscountCodeApi {

    /**
     * 404 for an unknown code; the query narrows the check to a booking when given.
     */
    @GET("api/users/{user_id}/discount_codes/{code}")
    @Headers("Accept: application/com.cyvizo.v7")
    fun getDiscountCode(
        @Path("user_id") bearer: Int?,
        @Path("code") code: String,
        @Query("hub_id") hubIdentifier: String?,
        @Query("number_of_vehicles") noOfBikes: Int?,
        @Query("vehicle_type") vehicleType: String?
    ): Single<DiscountCode>
}
