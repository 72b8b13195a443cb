package networking.api

import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.networking.model.Vehicle
import bike.donkey.core.android.networking.requests.ProblemReportRequest
import bike.donkey.core.android.networking.requests.ReportMissingRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleApi {

    /**
     * Vehicles whose id, name or serial number is the identifier (a scanned or typed code).
     */
    @GET("api/public/vehicles")
    @Headers("Accept: application/com.cyvizo.v8")
    fun findVehicles(@Query("identifier") identifier: String?): Single<List<Vehicle>>

    /** A hub's vehicles on the map, for a signed-out rider too (no user id: the query leaves it out). */
    @GET("api/public/hubs/{hub_id}/vehicles")
    @Headers("Accept: application/com.cyvizo.v8")
    fun getVehiclesInHub(
        @Path("hub_id") hubId: Int,
        @Query("user_id") userId: Int?,
        @Query("vehicle_type") vehicleType: String?
    ): Single<List<Vehicle>>

    @GET("api/users/{user_id}/problem_categories")
    @Headers("Accept: application/com.cyvizo.v8")
    fun getProblemCategories(@Path("user_id") userId: Int?): Single<List<ProblemCategory>>

    /**
     * Retrofit refuses a null body, so a report without a location fails before it is sent.
     */
    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users/{user_id}/vehicles/{vehicle_id}/missing_reports")
    fun reportMissingVehicle(
        @Path("user_id") userId: Int?,
        @Path("vehicle_id") vehicleId: Int,
        @Body request: ReportMissingRequest?
    ): Single<Vehicle>

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users/{user_id}/vehicles/{vehicle_id}/problem_reports")
    fun reportProblem(
        @Path("user_id") userId: Int?,
        @Path("vehicle_id") vehicleId: Int,
        @Body request: ProblemReportRequest
    ): Completable

    interface VehicleApiScope {
        interface VehicleApiScopeInner
    }
}
