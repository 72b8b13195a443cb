/*
 * Wraps the vehicle API and the local vehicle store. Network calls return Singles, and four of
 * them send the signed-in user's authorization id from the session. Vehicle responses are
 * converted with toRealm before they reach callers. Lookups by vehicle id or lock id read only the
 * local store.
 */
package app.rental4

import io.reactivex.rxjava3.core.Single
import app.storage2.AuthStore
import app.storage2.VehicleStore
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.networking.requests.ProblemReportRequest
import bike.donkey.core.android.networking.requests.ReportMissingRequest
import bike.donkey.core.model.Coordinates
import networking.api.VehicleApi

/**
 * A repository for interfacing with vehicles.
 */
class VehicleRepository(

    private val cache: VehicleStore,

    private val session: AuthStore,

    private val service: VehicleApi
) {

    /**
     * The identifier goes to the API unchanged, including null, and no user id is sent.
     */
    fun findVehicles(identifier: String?): Single<List<Vehicle>> {
        return service.findVehicles(identifier)
            .map { vehicles -> vehicles.toRealm() }
    }

    fun getVehiclesInHub(hubId: Int, type: VehicleType?): Single<List<Vehicle>> {
        // A null type sends a null vehicleType rather than an entry.
        return service.getVehiclesInHub(userId = session.getAuthorizationId(), hubId = hubId, vehicleType = type?.entry)
            .map { vehicles -> vehicles.toRealm() }
    }

    /**
     * Looks up a cached vehicle by its id.
     */
    fun getVehicleById(vehicleId: Int): Vehicle? {
        // A miss can return null, and no API call is made to fill it.
        return cache.findVehicleById(vehicleId)
    }

    /**
     * Looks up a cached vehicle by its lock id.
     */
    fun getVehicleByLockId(lockId: Int): Vehicle? {
        return cache.findVehicleByLockId(lockId)
    }

    fun getProblemCategories(): Single<List<ProblemCategory>> {
        return service.getProblemCategories(session.getAuthorizationId())
    }

    fun reportMissingVehicle(
        vehicleId: Int,
        userLocation: Coordinates?
    ): Single<Vehicle> {
        // Without a user location the request stays null, so the report is sent with no location.
        val request = userLocation?.let { location ->
            ReportMissingRequest.create(location)
        }
        return service.reportMissingVehicle(session.getAuthorizationId(), vehicleId, request)
            .map { response -> response.toRealm() }
    }

    /**
     * Coordinates are split into latitude and longitude, and both are null when no location is
     * given.
     */
    fun reportProblem(
        rentalId: Int?,
        vehicleId: Int,
        issueIds: List<Int>,
        comment: String?,
        userLocation: Coordinates?
    ) = service.reportProblem(
        session.getAuthorizationId(), vehicleId,
        ProblemReportRequest.create(issueIds, rentalId, comment, userLocation?.latitude, userLocation?.longitude)
    )
}
