/*
 * Turns a location update into a repository lookup for the selected vehicle, but only when the
 * update lies within 100 m of that vehicle's location. Every other case ends by throwing
 * ErrorSentinel rather than returning a source.
 */
package app.hub.map

import io.reactivex.rxjava3.core.SingleSource
import app.dropoff.distanceMeters
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.model.LocationUpdate

internal class VehicleLookup(
    private val selectable: VehicleSelectable,
    private val presenter: HubMapPresenter
) : (LocationUpdate) -> SingleSource<out Vehicle> {
    override fun invoke(update: LocationUpdate): SingleSource<out Vehicle> {
        // Missing coordinates, too great a distance, or a null lookup from the repository all fall
        // through to the throw below.
        val coords = update.coordinates
        if (coords != null) {
            val anchorLocation = selectable.instance.location
            // For example, 100 m still triggers the lookup, while 101 m gives null and skips it.
            val distance = anchorLocation.distanceMeters(coords)
            // Only look up the vehicle when the location is within 100 m of it
            val lat = if (distance > 100L) null else coords
            if (lat != null) {
                val vehicleObservable = presenter.getVehicleRepository().findVehicle(selectable.instance.id, coords)
                if (vehicleObservable != null) {
                    return vehicleObservable
                }
            }
        }
        throw ErrorSentinel
    }
}
