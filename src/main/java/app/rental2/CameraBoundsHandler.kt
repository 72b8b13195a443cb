/*
 * On each location update, moves the presenter's map to bounds built from the fixed coordinates,
 * ignoring the update itself.
 */
package app.rental2

import app.dropoff.newBoundsBuilder
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate

class CameraBoundsHandler(private val presenter: RentalPresenter, private val coordinates: Coordinates) : (LocationUpdate) -> Unit {
    override fun invoke(it: LocationUpdate) {
        // Returns silently when no map view exists.
        val mapView = presenter.mapView ?: return
        val bounds = CoordinatesBounds.newBoundsBuilder().include(coordinates).build()
        mapView.moveTo(bounds, true)
    }
}
