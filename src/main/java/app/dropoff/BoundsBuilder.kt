/*
 * Collects Coordinates into a Maps LatLngBounds builder, converting each point to LatLng on the
 * way in and the finished bounds back to CoordinatesBounds on the way out.
 */
package app.dropoff

import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds

import com.google.android.gms.maps.model.LatLngBounds

class BoundsBuilder : CoordinatesBounds.Builder {
    private val builder = LatLngBounds.builder()
    override fun include(point: Coordinates): BoundsBuilder {
        builder.include(point.toLatLng())
        return this
    }

    override fun build(): CoordinatesBounds {
        return builder.build()
            .toCoordinatesBounds()
    }
}
