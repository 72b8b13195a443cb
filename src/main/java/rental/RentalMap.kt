package rental

import app.map.MapController
import app.rental.notify.BikeAction
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import com.cyvizo.bike.android.screens.map.BannerUiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The map screen as the rentals see it: the map, its camera and location updates, and the
 * vehicle action a notification asked for.
 */
object RentalMap {
    interface RentalMapPresenter {
        val mapState: StateFlow<BannerUiModel?>
        fun setMapController(map: MapController)
        fun onMapAttached()
        fun onMapChanged(center: Coordinates?, bounds: CoordinatesBounds?)
        fun isPositionInArea(position: Coordinates): Boolean
        fun rotateMap(degrees: Float)
        fun centerOnUser()
        fun startLocationUpdates()
        fun stopLocationUpdates()
        fun clearMap()
        fun showMap()
        fun refreshMapState()
    }

    interface RentalMapScreen {
        fun getPendingVehicleAction(): Pair<Int, BikeAction>?
        fun vibrate()
    }
}
