/*
 * Reads public vehicle and hub data with suspending Retrofit calls keyed by string path values.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.Hub
import bike.donkey.core.android.networking.model.VehicleHub
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VehicleHubApi {

    @GET("api/public/vehicles/{vehicle_id}")
    @Headers("Accept: application/com.cyvizo.v8")
    suspend fun getVehicle(@Path("vehicle_id") vehicleId: String): CallResult<VehicleHub>
    /**
     * Retrofit URL-encodes both non-null path strings into the path. getHub requests a different
     * Accept media type from getVehicle.
     */
    @GET("api/public/hubs/{hub_id}/{vehicle_type}")
    @Headers("Accept: application/com.cyvizo.v7")
    suspend fun getHub(
        @Path("hub_id") hubId: String,
        @Path("vehicle_type") vehicleType: String
    ): CallResult<Hub>

    /**
     * Holds only empty nested interfaces and no calls.
     */
    interface VehicleHubApiScope {
        interface Marker

        interface VehicleHubApiScopeInner
    }
}
