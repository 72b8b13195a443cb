/*
 * Declares the map surface the app drives: markers and info windows, the user's location and beam,
 * drop-off zones, routes, padding and camera moves, plus factories for the icons those markers
 * use. Map events reach callers through MapListener, whose hooks all have empty or false defaults,
 * so an implementer overrides only what it needs. whenReady takes a task that receives the
 * controller itself, alongside isMapReady and isMapLoaded for checking state directly. The
 * companion supplies a fixed fallback center for when no position is available.
 */
package app.map

import app.icons.MapIcon
import android.graphics.Point
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.hub.HubMarker
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds

interface MapController {

    interface MapListener {
        fun onMapMoved(mapCenter: Coordinates?, mapBounds: CoordinatesBounds?) {}
        fun onMapIdle() {}
        /**
         * Returns false unless overridden, so a listener that ignores info window clicks reports
         * them as not handled; lastZoom passes the ZoomDirection recorded for the latest zoom.
         */
        fun onInfoWindowClick(id: String?, location: Coordinates, lastZoom: ZoomDirection): Boolean = false
    }

    enum class ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT;

        companion object {
            val DEFAULT = ZOOM_IN

            /**
             * initial() returns DEFAULT, which is ZOOM_IN, giving a starting direction before any
             * zoom has taken place.
             */
            fun initial() = DEFAULT
        }
    }

    companion object Defaults {
        // Center used when no other position is available
        private val DEFAULT_CENTER = Coordinates(48.070391, 5.097475)

        fun getDefaultCenter(): Coordinates = DEFAULT_CENTER
    }

    fun getBounds(): CoordinatesBounds?
    fun addMarker(id: String, position: Coordinates, icon: MapIcon?, title: String?, snippet: String?, zIndex: Float = 0.1f)
    fun removeMarker(id: String)
    fun clearMarkers()
    fun showInfoWindow(id: String, show: Boolean)
    fun hideInfoWindow(id: String, onlyWhenShown: Boolean = false)
    fun clearInfoWindows()
    fun showCurrentLocation()
    /**
     * enable3D defaults to the value of enable, so enableGestures(false) turns both off unless
     * enable3D is passed separately.
     */
    fun enableGestures(enable: Boolean = true, enable3D: Boolean = enable)
    fun showInfoWindowForLocationMarker(show: Boolean = true)
    fun hideCurrentLocation()
    fun setOnLocationClick(onClick: () -> Unit)
    fun getDefaultIcon(): MapIcon
    fun setMapStyle(style: Int)
    fun isLocationEnabled(): Boolean
    fun enableCurrentLocation(enable: Boolean = true)
    /**
     * The three moveTo overloads differ in what frames the camera: a point with keepZoom and a
     * threshold defaulting to 14f, bounds with a padding defaulting to 200, or a point with an
     * explicit zoom; every target is nullable and each takes an optional completion callback.
     */
    fun moveTo(target: Coordinates?, animate: Boolean, keepZoom: Boolean, threshold: Float = 14f, callback: (() -> Unit)? = null)
    fun moveTo(bounds: CoordinatesBounds?, animate: Boolean, padding: Int = 200, callback: (() -> Unit)? = null)
    fun moveTo(target: Coordinates?, animate: Boolean, zoom: Float, callback: (() -> Unit)? = null)
    fun moveToLocation(position: Coordinates)
    fun drawRadius(center: Coordinates, radius: Double, insideDropzone: Boolean)
    fun hideDropzone()
    fun drawDropoffMarker(isClosing: Boolean = false): MapIcon
    fun hideDropoffMarker()
    /**
     * fullInitializationBlock has no default, so every caller must pass it explicitly, null
     * included.
     */
    fun updateMarkerIcon(id: String, icon: MapIcon?, zIndex: Float = 0.1f, fullInitializationBlock: (() -> Unit)?)
    fun createIconFromRes(drawableRes: Int): MapIcon
    fun createClusterIcon(count: Int): MapIcon
    fun getZoomDirection(): ZoomDirection
    fun getLastZoomDirection(): ZoomDirection
    fun getCurrentZoom(): Float?
    fun isMapLoaded(): Boolean
    fun isMapReady(): Boolean
    fun showProgress(show: Boolean = true)
    fun hideProgress()
    fun addHubMarker(hubMarker: HubMarker)
    fun getCurrentIcon(): MapIcon?
    fun screenToCoordinates(point: Point): Coordinates?
    fun updateBeam(location: Coordinates? = null, degrees: Float? = null)
    fun setBeamAlpha(alpha: Float)
    /**
     * Every side is nullable and defaults to null, so a call can name only the sides it sets, for
     * example updatePadding(bottom = 300).
     */
    fun updatePadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null)
    fun whenReady(task: (MapController) -> Unit)
    fun hideBeam()
    fun addVehicleMarker(id: String, position: Coordinates, vehicleName: String?, vehicleType: VehicleType)
    fun showVehicleAt(position: Coordinates, vehicleType: VehicleType)
    fun addVehicle(id: String, position: Coordinates, vehicleName: String?, vehicleType: VehicleType)
    fun removeVehicle(id: String)
    fun drawRoute(overviewPoints: String, bounds: CoordinatesBounds)
    fun clearRoute()
    fun fitRoute(target: Coordinates, current: Coordinates, bounds: CoordinatesBounds)
    fun hideRoute()
    fun getMapCenter(): Coordinates?
    fun hideAllMarkers()

    /**
     * The sticker-based factories share one signature, a count plus a HubSpot.Sticker, while
     * createClusterIcon and createCountIcon take only a count.
     */
    fun createHubIcon(count: Int, sticker: HubSpot.Sticker): MapIcon
    fun createSpotIcon(count: Int, sticker: HubSpot.Sticker): MapIcon
    fun createPickupIcon(count: Int, sticker: HubSpot.Sticker): MapIcon
    fun createCountIcon(count: Int): MapIcon
    fun createStickerIcon(count: Int, sticker: HubSpot.Sticker): MapIcon
    fun clear()
}
