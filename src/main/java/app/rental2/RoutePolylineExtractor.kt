/*
 * Returns the first route's overview polyline points and adds that route's bound corners to the
 * shared builder.
 */
package app.rental2

import bike.donkey.core.android.model.Directions
import bike.donkey.core.model.CoordinatesBounds

class RoutePolylineExtractor(private val builder: CoordinatesBounds.Builder) : (List<Directions.Route>) -> String {
    override fun invoke(it: List<Directions.Route>): String {
        // An empty list, or missing or empty points, throws before the builder is touched.
        val polyline = it.first().overviewPolyline?.points?.takeIf { it.isNotEmpty() } ?: throw Error()
        it.first().bounds?.northeastLocation?.let { builder.include(it) }
        it.first().bounds?.southwestLocation?.let { builder.include(it) }
        return polyline
    }
}
