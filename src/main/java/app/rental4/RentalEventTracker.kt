/*
 * Reports lock and unlock events for a rental to TrackedEventApi. Each one wraps location,
 * accuracy and time in a TrackedEventRequest and is sent through event with the stored
 * authorization id.
 */
package app.rental4

import app.storage2.AuthStore
import bike.donkey.core.android.networking.requests.TrackedEventRequest
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.TrackedEvent
import java.util.Date
import networking.api.TrackedEventApi

class RentalEventTracker(private val session: AuthStore, private val service: TrackedEventApi) {

    /**
     * An explicit null happenedAt is replaced by the current time, which matches omitting it.
     */
    suspend fun trackLock(
        rentalId: Int?,
        location: Coordinates?,
        accuracy: Float?,
        happenedAt: Date? = Date()
    ) = event(rentalId, TrackedEventRequest.create(TrackedEvent.Name.LOCK, location, accuracy, happenedAt ?: Date()))

    private suspend fun event(rentalId: Int?, request: TrackedEventRequest) =
        service.trackEvent(bearer = session.getAuthorizationId(), rentalId = rentalId, request = request)

    suspend fun trackUnlock(
        rentalId: Int?,
        location: Coordinates?,
        accuracy: Float?,
        happenedAt: Date? = Date()
    ) = event(rentalId, TrackedEventRequest.create(TrackedEvent.Name.UNLOCK, location, accuracy, happenedAt ?: Date()))
}
