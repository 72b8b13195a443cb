/*
 * Fetches routes between two coordinates from the directions service and returns them as a Single
 * emitting the route list.
 */
package app.map

import io.reactivex.rxjava3.core.Single
import bike.donkey.core.android.model.Directions
import bike.donkey.core.model.By
import bike.donkey.core.model.Coordinates
import networking.DimensProvider

class DirectionsRepository (
    private val googleDirectionKey: String,
    private val service: DimensProvider
) {

    fun fetchRoutes(current: Coordinates, target: Coordinates, by: By): Single<List<Directions.Route>>
            = service.getDirections(current.asString, target.asString, by.entry, googleDirectionKey).map(DirectionsRoutesMapper)

    private object DirectionsRoutesMapper: (Directions) -> List<Directions.Route> {
        override fun invoke(directions: Directions): List<Directions.Route> {
            // A response with null routes is mapped to an empty list, so subscribers get an empty
            // result instead of a null.
            return directions.routes.orEmpty()
        }
    }
}
