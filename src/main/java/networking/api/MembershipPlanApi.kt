/*
 * Reads public membership plans with suspending Retrofit calls. getPlans lists the plans for a
 * location and country code, and searchPlans finds one plan by its reference code.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.MembershipPlan
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MembershipPlanApi {

    /**
     * Both query values are non-null, so Retrofit always sends both parameters.
     */
    @GET("api/public/plans")
    @Headers("Accept: application/com.cyvizo.v9")
    suspend fun getPlans(
        @Query("location") location: String,
        @Query("country_code") countryCode: String
    ): CallResult<List<MembershipPlan>>

    @GET("api/public/plans/search")
    @Headers("Accept: application/com.cyvizo.v9")
    suspend fun searchPlans(@Query("reference_code") referenceCode: String): CallResult<MembershipPlan>

    interface MembershipPlanApiScope
}
