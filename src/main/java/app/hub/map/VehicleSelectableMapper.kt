/*
 * Wraps each vehicle as a selectable item carrying its distance in meters from the coordinates
 * given at construction. Order and count stay the same.
 */
package app.hub.map

import app.dropoff.distanceMeters
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.extensions.makeSelectable
import bike.donkey.core.model.Coordinates

internal class VehicleSelectableMapper (private val coordinates: Coordinates) :
  Function1<List<Vehicle>, List<VehicleSelectable>> {

  override fun invoke(p1: List<Vehicle>): List<VehicleSelectable> =
    p1.map { it.makeSelectable(distanceTo = coordinates.distanceMeters(it.location)) }
}
