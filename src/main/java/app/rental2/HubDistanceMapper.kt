/*
 * Maps each pair of vehicle coordinates and hub spots to the vehicle's distance from the nearest
 * spot.
 */
package app.rental2

import app.dropoff.distanceMeters
import app.dropoff.nearestSpot
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.Coordinates
import kotlinx.coroutines.flow.FlowCollector

class HubDistanceMapper(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (vehicleLocation, spots) = value as Pair<*, *>
        // Emits null when nearestSpot yields null or a spot without location; other value shapes
        // throw on cast.
        collector.emit(
            ((vehicleLocation as Coordinates).nearestSpot(
                spots as List<HubSpot>
            )?.location)?.let {
                distanceMeters(
                    it,
                    vehicleLocation
                )
            })
    }
}
