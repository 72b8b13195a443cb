/*
 * Fetches hubs and hub spots from the vehicle hub API. Successful payloads are converted with
 * toRealm, and failures pass through unchanged. The Rx variant wraps the coroutine call for
 * callers that use Single.
 */
package app.rental4

import app.network.result.CallResult
import app.network.result.fromNullable
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.mapper.toRealm
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import networking.api.VehicleHubApi

class HubRepository(
    private val service: VehicleHubApi,
) {
    /**
     * A null vehicle type sends an empty string as the type entry.
     */
    suspend fun fetchHub(identifier: String, vehicleType: VehicleType?): CallResult<Hub> =
        when (val result = service.getHub(identifier, vehicleType?.entry ?: "")) {
            is CallResult.Success -> result.data.toRealm().fromNullable()
            is CallResult.Fail -> result
        }

    @Deprecated("Use fetchHub")
    fun fetchHubAsync(identifier: String, vehicleType: VehicleType?): Single<Hub> =
        rxSingle {
            // getOrThrow turns a Fail into an exception, so the Single ends with an error instead
            // of a value.
            fetchHub(identifier, vehicleType).getOrThrow()
        }

    /**
     * The converted payload pairs the spot with a nullable vehicle list.
     */
    suspend fun fetchHubSpot(vehicleId: String): CallResult<Pair<HubSpot, List<Vehicle>?>> =
        when (val result = service.getVehicle(vehicleId)) {
            is CallResult.Success -> result.data.toRealm().fromNullable()
            is CallResult.Fail -> result
        }
}
