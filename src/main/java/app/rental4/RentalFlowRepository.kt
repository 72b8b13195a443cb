/*
 * Holds the state of an in-progress end-of-rental or switch flow in FlowStore and sends it, with
 * location data, to RentalFlowApi. markInZone, enterGreyzone, enterOutside and setFlowId update
 * the stored flow id, lock-state flag and ignored locations. syveFen, sendLocation and
 * switchVehicle copy those values into each request, so the updates must happen before the request
 * is built. getActiveFlow returns the stored flow only for a matching rental and vehicle, and
 * restoreFlow replaces all stored state with the given flow.
 */
package app.rental4

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.storage2.AuthStore
import app.storage2.FlowEntry
import app.storage2.FlowStore
import app.format.DateFormatter
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.networking.requests.OnlineFlowRequest
import bike.donkey.core.android.networking.requests.SwitchFlowRequest
import bike.donkey.core.model.Coordinates
import networking.api.RentalFlowApi

class RentalFlowRepository(
  private val cache: FlowStore,
  private val session: AuthStore,
  private val service: RentalFlowApi,
) {
    private companion object

    /**
     * A null argument skips its check. A rentalId that differs from the stored one fails, and a
     * given vehicleId must then equal the stored one. For example, (null, null) always matches,
     * and (5, null) matches only when the stored rentalId is 5.
     */
    private fun matchesRental(rentalId: Int?, vehicleId: Int?): Boolean {
        return if (rentalId != null && rentalId != cache.rentalId) {
            false
        } else if (vehicleId != null) {
            vehicleId == cache.vehicleId
        } else {
            true
        }
    }

    fun clearState() {
        cache.clear()
    }

    /**
     * Ends the rental online. The rental id, finish coordinates, accuracy and location time come
     * from rentalStatus, the rest of the request comes from FlowStore, and the returned rental is
     * converted with toRealm.
     */
    fun syveFen(rentalStatus: RentalStatus?, bleConnection: Boolean): Single<bike.donkey.core.android.model.Rental> {
        val rentalId = rentalStatus?.rentalId
        val atLat = rentalStatus?.finishedAtLat
        val atLng = rentalStatus?.finishedAtLong
        val atAccuracy = rentalStatus?.finishedAtAccuracy
        val singleLocation = rentalStatus?.locationTime

        // An incomplete status can't be sent, so the rental fails right away
        return if (rentalId != null && atLat != null && atLng != null && atAccuracy != null && singleLocation != null) {
            // The location time is parsed and then reformatted, so the request carries a timestamp
            // string produced by DateFormatter.
            val location = DateFormatter.toDate(singleLocation)
            val stamp = DateFormatter.format(location)
            val req = OnlineFlowRequest(
                cache.flowId,
                cache.isIgnoreLockState,
                cache.ignoreLocations,
                bleConnection,
                OnlineFlowRequest.Location(atLat, atLng, atAccuracy.toFloat(), stamp),
                rentalStatus?.wasWelvetecPhotoTaken
            )
            var mapper = service.endOnline(session.getAuthorizationId(), rentalId, req).map { it.toRealm() }
            mapper
        } else {
            Single.error(NullPointerException())
        }
    }

    fun markInZone() {
        cache.isIgnoreLockState = true
    }

    fun enterGreyzone() {
        // Each call adds a marker to the stored ignore locations, and every later request sends
        // that list.
        cache.addIgnoreLocation("greyzone")
    }

    fun enterOutside() {
        cache.addIgnoreLocation("outside")
    }

    fun getActiveFlow(rentalId: Int?, vehicleId: Int?): FlowEntry? {
        val flow = cache.flow
        return if (!matchesRental(rentalId, vehicleId)) null else flow
    }

    /**
     * Clearing first means no values from an earlier flow remain next to the restored one.
     */
    fun restoreFlow(flow: FlowEntry, rentalId: Int?, vehicleId: Int?) {
        cache.clear()
        cache.setFlow(flow, rentalId, vehicleId)
    }

    fun setFlowId(flowId: String) {
        cache.flowId = flowId
    }

    /**
     * Checks a switch online with the current position and returns only completion or an error.
     */
    fun sendLocation(
        rentalId: Int,
        location: Coordinates,
        locationAccuracy: Float,
        locationTimestamp: Long,
        bleConnection: Boolean
    ): Completable {
        val timestamp = DateFormatter.toDate(locationTimestamp)
        val stamp = DateFormatter.format(timestamp)

        // This sends the same flow state as syveFen, with no welvetec photo field.
        val req = OnlineFlowRequest(
            cache.flowId,
            cache.isIgnoreLockState,
            cache.ignoreLocations,
            bleConnection,
            OnlineFlowRequest.Location(location.latitude, location.longitude, locationAccuracy, stamp),
        )

        return service.checkSwitchOnline(session.getAuthorizationId(), rentalId, req)
    }

    /**
     * Performs the switch to vehicleId with the given reason, sending the same flow state and
     * location as sendLocation, and converts the returned rental with toRealm.
     */
    fun switchVehicle(
        rentalId: Int,
        vehicleId: Int,
        location: Coordinates,
        locationAccuracy: Float,
        locationTimestamp: Long,
        bleConnection: Boolean,
        reason: String
    ): Single<bike.donkey.core.android.model.Rental> {
        val timestamp = DateFormatter.toDate(locationTimestamp)
        val stamp = DateFormatter.format(timestamp)

        val req = SwitchFlowRequest(
            cache.flowId,
            cache.isIgnoreLockState,
            cache.ignoreLocations,
            bleConnection,
            OnlineFlowRequest.Location(location.latitude, location.longitude, locationAccuracy, stamp),
            vehicleId,
            reason
        )

        val oputput = service.switchOnlinePerform(session.getAuthorizationId(), rentalId, req)
        var mapper = oputput.map { it.toRealm() }
        return mapper
    }
}
