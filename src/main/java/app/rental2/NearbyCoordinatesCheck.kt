/*
 * Reports two coordinates as nearby when distanceMeters between them is below 10; exactly 10 is
 * not.
 */
package app.rental2

import app.dropoff.distanceMeters
import bike.donkey.core.model.Coordinates

object NearbyCoordinatesCheck : (Coordinates, Coordinates) -> Boolean {
    override fun invoke(old: Coordinates, new: Coordinates): Boolean {
        return distanceMeters(old, new) < 10L
    }
}
