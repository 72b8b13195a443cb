/*
 * Decides whether a hub spot is shown as a pickup option, reading a zoom level shared through a
 * FloatRef and the last known location.
 */
package app.hub.map

import app.dropoff.distanceMeters
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.LocationUpdate
import checks.longOrMax
import features.Feature
import kotlin.jvm.internal.Ref

internal class HubSpotPickupFilter(
    private val presenter: HubMapPresenter,
    private val zoom: Ref.FloatRef,
    private val lastLocation: LocationUpdate
) : (HubSpot) -> Boolean {
    override fun invoke(spot: HubSpot): Boolean {
        if (spot.availableForPickup()) return true
        // Spots not available for pickup pass only with RentedAndLocked enabled and zoom at least
        // 17.
        if (!Feature.RentedAndLocked.isEnabled() || !(zoom.element >= 17.0f)) return false
        val inProximity = presenter.isNearbySpot(spot) ||
            (presenter.settings.hasActiveRental() && spot.current > 0)
        if (!inProximity) return false
        // Without coordinates longOrMax supplies the max value, failing the check; 75 m passes, 81
        // m fails.
        val distance = lastLocation.coordinates?.let { it.distanceMeters(spot.location) }.longOrMax()
        return distance <= 80L
    }
}
