/*
 * Fetches public pricings with one suspending call whose filters are all optional query values.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.Pricing
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PricingApi {

    /**
     * pricing_type defaults to HUB's value, and Retrofit omits null queries. For example,
     * getPricings(hubId = 5) sends pricing_type=hub&hub_id=5 and nothing else.
     */
    @GET("api/public/pricings")
    @Headers("Accept: application/com.cyvizo.v4")
    suspend fun getPricings(
        @Query("pricing_type") pricingType: String = PricingType.HUB.value,
        @Query("account_id") accountId: Int? = null,
        @Query("hub_id") hubId: Int? = null,
        @Query("location") location: String? = null,
        @Query("radius") radius: Long? = null
    ): CallResult<List<Pricing>>

    enum class PricingType(searchType: String) {
        ACCOUNT("account"),
        HUB("hub"),
        LOCATION("location");

        val value: String = searchType
    }
}
