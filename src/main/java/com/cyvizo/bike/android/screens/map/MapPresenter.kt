package com.cyvizo.bike.android.screens.map

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.config2.SnowfallConfig
import app.donkey.state.HubSearch
import app.donkey.state.TrackedState
import app.donkey.state.VehicleSearch
import app.donkey.state.isDone
import app.dropoff.LocationSource
import app.hub.map.CService
import app.map.MapController
import app.rental4.DeepLinkHandler
import app.rental4.HubPricingRepository
import app.rental4.RentalRepository
import bike.donkey.core.android.model.extensions.toHubIdentifier
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Presenter of the main map: shows the map controls while no rental runs and the rental cards
 * while one does, feeds the user's position to the shown part, and opens the side menu.
 */
class MapPresenter(
    private val rentals: RentalRepository,
    private val deepLinkHandler: DeepLinkHandler,
    private val locations: LocationSource,
    private val snowfall: SnowfallConfig,
    private val pricing: HubPricingRepository,
) : MapScreen.Presenter() {
    override var mapController: MapController? = null
        private set
    override val banner = MutableStateFlow<BannerUiModel?>(null)
    override val mapState get() = banner

    private var lastBounds: CoordinatesBounds? = null
    private var locationJob: Job? = null

    override fun onCreate(state: Bundle?) {
        view?.setMapAppearance(
            snowfall.isSnowfallEnabled,
            snowfall.snowfallAlpha,
            snowfall.isPrideDonkeyfallEnabled
        )
    }

    // Each time the map shows (after a booking, a switch or a ride's end too), it follows the cached rentals.
    override fun onViewAttached() = refreshMapState()

    // With an open rental the rental cards are shown, otherwise (none, or only ended ones) the map controls.
    override fun refreshMapState() {
        viewModelScope.launch {
            val list = rentals.loadRentals()
            if (list.any { !it.isDone() }) view?.showRentals(list, false, true)
            else view?.setBackgroundMode(false)
        }
    }

    override fun showMap() = refreshMapState()

    override fun setMapController(map: MapController) {
        mapController = map
        map.whenReady { onMapReady() }
    }

    override fun onMapAttachedTo(mapController: MapController) = setMapController(mapController)

    override fun onMapReady() {
        mapController?.enableCurrentLocation()
        startLocationUpdates()
    }

    override fun onLocationPermissionGranted() = startLocationUpdates()

    override fun startLocationUpdates() {
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            locations.locationChannel().collect { update ->
                if (update is LocationUpdate.New) {
                    // Pricing near the rider is read for this place.
                    pricing.coordinates = update.coordinates
                    mapController?.updateBeam(update.coordinates)
                    view?.mapListener?.onNewLocation(update)
                }
            }
        }
    }

    override fun stopLocationUpdates() {
        locationJob?.cancel()
        locationJob = null
    }

    override fun centerOnUser() {
        locations.getCoordinates()?.let(::showPlace)
    }

    override fun onLocateMeClicked() = centerOnUser()

    // The address search (Places), biased to the area shown; the map goes to the place found.
    override fun onSearchClicked() {
        view?.requestLocation(lastBounds) { it?.let(::showPlace) }
    }

    // The shown part hears of the move once the camera settles (the hubs there are listed).
    private fun showPlace(place: Coordinates) {
        mapController?.moveTo(place, true, true) { view?.mapListener?.onMapMoved(place, mapController?.getBounds()) }
    }

    override fun onMapChanged(center: Coordinates?, bounds: CoordinatesBounds?) {
        if (center != null && bounds != null) onMapMoved(center, bounds)
    }

    override fun onMapMoved(mapCenter: Coordinates, mapBounds: CoordinatesBounds) {
        lastBounds = mapBounds
    }

    override fun isPositionInArea(position: Coordinates) = lastBounds?.contains(position) == true

    override fun rotateMap(degrees: Float) {
        mapController?.updateBeam(degrees = degrees)
    }

    override fun onMapRotated(degrees: Int) = rotateMap(degrees.toFloat())

    override fun clearMap() {
        mapController?.clear()
        view?.mapListener?.clearSelection()
    }

    override fun onMapClick(position: Coordinates): Boolean {
        view?.mapListener?.clearSelection()
        return false
    }

    // The account button: the side menu.
    override fun onMapAttached() {
        view?.run { with(DashboardScreen) { show() } }
    }

    // A hub or vehicle link is kept for the map controls, which open it once its marker is there; map controls
    // already shown (a link tapped while the map shows) open the vehicle's hub with it picked at once.
    override fun onLinkSelected(link: TrackedState.StartableState) {
        when (link) {
            is HubSearch -> {
                deepLinkHandler.hub = link
                // A hub with no marker here (elsewhere, or unknown) is loaded as the map controls load a linked hub.
                if (view?.mapListener?.mapMarkerClick(link.hubId.toHubIdentifier(), true) != true)
                    (view?.mapListener as? CService.MapPresenter)?.attachMap(mapController)
            }
            is VehicleSearch -> {
                deepLinkHandler.bike = link
                (view?.mapListener as? CService.MapPresenter)?.attachMap(mapController)
            }
            else -> Unit
        }
    }

    override fun onCameraMoveStarted() = Unit
    override fun onCameraIdle() = Unit
    override fun onMapTouched() = Unit
    override fun onMapLoaded() = Unit
}
