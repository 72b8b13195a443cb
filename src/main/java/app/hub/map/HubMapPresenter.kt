/*
 * Drives the hub map. Each time the camera settles, it requests hubs for the visible bounds and
 * draws them as markers, leaving out hubs whose available vehicle types are all filtered away. A
 * marker click opens that hub's card and loads its vehicles. Selection lives in selectedIndex,
 * selectedHubId, selectedSpot and selectedVehicle, and a negative index means nothing is open.
 * attachMap must come first, because hub requests and camera moves are skipped while map is null.
 */
package app.hub.map

import analytics.AnalyticsTrackers
import analytics.FunnelSource
import app.dropoff.LocationSource
import app.dropoff.distanceMeters
import app.hub.map.CService.MapMode
import app.map.MapController
import app.network.result.CallResult
import app.rental4.DeepLinkHandler
import app.rental4.HubRepository
import app.rental4.NearbyRepository
import app.rental4.ProductState
import app.rental4.VehicleRepository
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.toHubIdentifier
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import events.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import resources.StringResolver

/**
 * Presenter of the map controls: loads the hubs around the map from the server, shows them as
 * markers filtered by vehicle type, opens a hub's card on a marker click and continues to the hub
 * page with the chosen vehicle.
 */
class HubMapPresenter(
    private val nearbyRepository: NearbyRepository,
    val hubRepository: HubRepository,
    private val vehicleRepository: VehicleRepository,
    val deepLinkHandler: DeepLinkHandler,
    private val locationSource: LocationSource,
    val funnelState: ProductState,
    val analytics: AnalyticsTrackers,
    private val strings: StringResolver,
) : CService.MapPresenter() {
    /**
     * Set only by attachMap; until then, loadHubs and showHubs return early and camera moves are
     * skipped.
     */
    var map: MapController? = null
        private set

    // The hubs shown on the map, by their index in the last nearby answer.
    val hubSpots = mutableMapOf<Int, HubSpot>()
    var lastLocation: LocationUpdate = LocationUpdate.NotAllowed
        private set
    val rideSource = FunnelSource.JUST_RIDE

    /**
     * A value of -1 means no hub is open: clearSelection then does nothing, and onNewLocation may
     * still move the camera.
     */
    private var selectedIndex = -1
    private var selectedHubId: String? = null
    private var selectedSpot: HubSpot? = null
    private var selectedVehicle: VehicleSelectable? = null
    /**
     * A vehicle id handed in from outside, consumed by the first vehicles load that answers
     * afterwards.
     */
    private var selectedVehicleRef: Event<Int>? = null
    private val hiddenTypes = mutableSetOf<VehicleType>()
    /**
     * The full last list, kept so that a filter toggle can redraw without a new request.
     */
    private var loadedSpots: List<HubSpot> = emptyList()
    /**
     * Each new request disposes the previous one, so a late answer cannot overwrite a newer one;
     * onCleared disposes both.
     */
    private var nearbyRequest: Disposable? = null
    private var vehiclesRequest: Disposable? = null

    internal val mapView get() = view

    fun getMapFragment() = view
    fun getStrings() = strings
    @JvmName("analyticsTrackers")
    fun getAnalytics() = analytics
    fun getVehicleRepository() = vehicleRepository
    fun getSelectedIndex() = selectedIndex

    override fun attachMap(map: MapController?) {
        this.map = map
        // Deep links are checked only once the map is ready. A linked bike wins over a linked hub,
        // and with neither a plain load runs.
        map?.whenReady {
            // Marker clicks reach the map listener once the info windows are cleared.
            it.clearInfoWindows()
            val bike = deepLinkHandler.bike
            val hub = deepLinkHandler.hub
            when {
                bike != null -> viewModelScope.launch { HubLoadCoroutine(bike, this@HubMapPresenter).run() }
                hub != null -> viewModelScope.launch { loadLinkedHub(hub.hubId) }
                else -> loadHubs(lastLocation)
            }
        }
        // This runs apart from whenReady, so a known location can arrive before the map is ready;
        // only a New update is passed on.
        viewModelScope.launch {
            (locationSource.fetchLastLocation() as? LocationUpdate.New)?.let { onNewLocation(it) }
        }
    }

    override fun onNewLocation(update: LocationUpdate.New) {
        val first = lastLocation !is LocationUpdate.New
        lastLocation = update
        // The camera jumps only to the first fix, and only while no hub is open, then loads hubs
        // for the new area. Later fixes only update lastLocation.
        if (first && selectedIndex < 0) map?.moveTo(update.coordinates, true, false) { loadHubs(update) }
    }

    override fun onMapMoved(point: Coordinates?, bounds: CoordinatesBounds?) {
        if (bounds != null) loadHubs(lastLocation)
    }

    override fun onRentalsLoaded(allRentals: List<Rental>, background: Boolean) = Unit

    fun loadHubs(location: LocationUpdate) {
        // With no map or no bounds, nothing is requested and the earlier markers stay.
        val bounds = map?.getBounds() ?: return
        nearbyRequest?.dispose()
        nearbyRequest = nearbyRepository.getNearby(bounds, location.coordinates)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nearby: Nearby ->
                NearbyVehiclesHandler(this).invoke(nearby)
                // HubSpotsSelector turns the answer into the hubs to draw, after
                // NearbyVehiclesHandler has received it; failures go to LoadErrorHandler.
                showHubs(HubSpotsSelector(nearby).toList())
            }, LoadErrorHandler(this))
    }

    private fun showHubs(spots: List<HubSpot>) {
        // Stored before the map check, so a later filter redraw still has the list.
        loadedSpots = spots
        val map = map ?: return
        map.clearMarkers()
        hubSpots.values.forEach { map.removeMarker(HubIdentifierMapper(it)) }
        hubSpots.clear()
        spots.forEachIndexed { index, spot ->
            val types = spot.availableVehicles.filterValues { it > 0 }.keys
            // A hub is skipped only when it has vehicles and all their types are hidden.
            // Availability {BIKE: 2, EBIKE: 0} with BIKE hidden gives types {BIKE} and is skipped;
            // a hub with no vehicles stays.
            if (types.isNotEmpty() && hiddenTypes.containsAll(types)) return@forEachIndexed
            // The original position is the key, so skipped hubs leave gaps: three hubs with the
            // middle one skipped give keys 0 and 2.
            hubSpots[index] = spot
            val icon = map.createHubIcon(spot.availableVehiclesCount, HubSpot.Sticker.forVehicleTypes(types))
            map.addMarker(HubIdentifierMapper(spot), spot.location, icon, spot.name.orEmpty(), "")
        }
        // A hub chosen before its marker existed (a link) is opened once it is on the map.
        val linked = hubSpots.entries.firstOrNull { it.value.identifier == selectedHubId } ?: return
        // A hub not yet open is selected fully. If it is already open, only its index is updated,
        // since a reload can change its position.
        if (linked.value.identifier != selectedSpot?.identifier) selectSpot(linked.key) else selectedIndex = linked.key
    }

    private suspend fun loadLinkedHub(hubId: Int) {
        val result = hubRepository.fetchHub(hubId.toHubIdentifier(), null)
        val hub = result.data
        val location = hub?.location
        // A missing hub or location drops the link, reports any error and falls back to a normal
        // load.
        if (hub == null || location == null) {
            deepLinkHandler.hub = null
            result.error?.let { handleError(it) }
            loadHubs(lastLocation)
            return
        }
        // The camera zooms to 17 on the hub, and HubSelectedAction runs with the hub after the
        // move.
        map?.moveTo(location, true, false, 17.0f, HubSelectedAction(this, hub))
    }

    /**
     * Shows the given types, hides every other VehicleType and draws the hidden ones without
     * highlight. The filter button appears only for two or more types.
     */
    fun setVehicleTypes(types: List<VehicleType>) {
        view?.setVehicleTypesVisible(true, types)
        view?.setVehicleTypesVisible(false, VehicleType.entries - types.toSet())
        view?.highlightVehicleTypes(false, hiddenTypes.toList())
        view?.setFilterButtonVisible(types.size > 1) {}
    }

    override fun onFilterClicked() {
        // show is true only while a view exists and its filter layout is hidden, so each click
        // flips the layout.
        val show = view?.isFilterLayoutVisible() == false
        view?.setFilterLayoutVisible(show)
        view?.setMapMode(if (show) MapMode.FILTERING else MapMode.OPEN)
    }

    override fun onVehicleTypeClicked(vehicleType: VehicleType) {
        // Set.add returns false for a type already hidden, which is then removed, so each click
        // flips the type. Hidden types are drawn without highlight.
        val hide = hiddenTypes.add(vehicleType)
        if (!hide) hiddenTypes.remove(vehicleType)
        view?.highlightVehicleTypes(!hide, listOf(vehicleType))
        showHubs(loadedSpots)
    }

    override fun mapMarkerClick(id: String?, forced: Boolean): Boolean {
        // Returns false for any marker that is not a shown hub, leaving that click unhandled.
        val index = hubSpots.entries.firstOrNull { it.value.identifier == id }?.key ?: return false
        selectSpot(index)
        return true
    }

    private fun selectSpot(index: Int) {
        val spot = hubSpots[index] ?: return
        selectedIndex = index
        setSelectedHubId(spot.identifier)
        setSelectedSpot(spot)
        map?.moveTo(spot.location, true, true)
    }

    fun setSelectedSpot(spot: HubSpot) {
        selectedSpot = spot
        selectedVehicle = null
        val view = view ?: return
        view.getHubView()?.apply {
            setIdentifier(spot.identifier)
            setName(spot.name.orEmpty())
            lastLocation.coordinates?.let { setDistanceTo(it.distanceMeters(spot.location)) }
            setVehicleSelected(VehicleSelectedRef(this@HubMapPresenter))
            setVehicleProblemReported(VehicleProblemRef(this@HubMapPresenter))
            setMarkedAsMissing(MarkedAsMissingRef(this@HubMapPresenter))
            setCloseClick(CloseHubRef(this@HubMapPresenter))
            setOnResized(HubCardResizeRef(this@HubMapPresenter))
            // Distances are measured from the user when a location is known, otherwise from the
            // hub itself.
            setVehicles(VehicleSelectableMapper(lastLocation.coordinates ?: spot.location)(spot.vehicleList))
            // The card stays in loading until loadVehicles answers.
            setLoading(true)
        }
        view.setFilterLayoutVisible(false)
        view.setConfirmSectionVisible(true)
        // Confirm stays disabled until vehicleSelected enables it for an available vehicle.
        view.setConfirmEnabled(false)
        view.setMapMode(MapMode.HUB)
        loadVehicles(spot)
    }

    private fun loadVehicles(spot: HubSpot) {
        // A hub without an id gets no request, so its card keeps the loading state.
        val hubId = spot.id ?: return
        vehiclesRequest?.dispose()
        vehiclesRequest = vehicleRepository.getVehiclesInHub(hubId, null)
            .map { VehicleSortFunction(VehicleSelectableMapper(lastLocation.coordinates ?: spot.location)(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vehicles ->
                view?.getHubView()?.apply {
                    setVehicles(vehicles)
                    setLoading(false)
                }
                // The handed-in vehicle id is read once, so later vehicle loads do not select it
                // again.
                val id = selectedVehicleRef?.getContentIfNotHandled() ?: return@subscribe
                viewModelScope.launch { VehicleSelectionCoroutine(vehicles, this@HubMapPresenter, id).run() }
            }, { error ->
                view?.getHubView()?.setLoading(false)
                handleError(error)
            })
    }

    fun refreshSpot(spot: HubSpot) {
        val map = map ?: return
        val types = spot.availableVehicles.filterValues { it > 0 }.keys
        // Changes the icon of an existing marker in place instead of redrawing all hubs.
        map.updateMarkerIcon(
            HubIdentifierMapper(spot),
            map.createHubIcon(spot.availableVehiclesCount, HubSpot.Sticker.forVehicleTypes(types)),
            fullInitializationBlock = null
        )
    }

    fun setSelectedHubId(id: String?) {
        selectedHubId = id
    }

    fun setSelectedVehicleRef(ref: Event<Int>?) {
        selectedVehicleRef = ref
    }

    /**
     * Only the card entry with the same vehicle id is marked selected; all others are unmarked.
     */
    fun vehicleSelected(vehicle: VehicleSelectable, index: Int) {
        selectedVehicle = vehicle
        // The card shows the vehicle picked, by a tap or by a link.
        view?.getHubView()?.run { setVehicles(getVehicles().map { it.copy(isSelected = it.instance.id == vehicle.instance.id) }) }
        // Confirm is enabled only when the chosen vehicle is available.
        view?.setConfirmEnabled(vehicle.instance.isAvailable)
    }

    override fun onConfirmClicked() {
        val spot = selectedSpot ?: return
        // The chosen vehicle's type, or else the type the hub offers.
        val type = selectedVehicle?.instance?.type ?: spot.vehicleTypeAvailable
        val location = lastLocation
        // With a current fix, LocationUpdateHandler decides by distance; without one, the flow
        // goes straight on. The count passed is 1.
        if (location is LocationUpdate.New) LocationUpdateHandler(spot, this, 1, type) {}.invoke(location)
        else proceedWithSpot(spot, 1, type) {}
    }

    // Far hubs ask first (LocationUpdateHandler); a hub within reach opens right away.
    fun shouldRetarget(spot: HubSpot, index: Int, type: VehicleType, distance: Long, location: LocationUpdate.New) =
        distance > 600L && !isNearbySpot(spot)

    /**
     * Reach is the hub's radius, but at least 80 m: a radius of 50 gives 80, and a radius of 200
     * gives 200. Without a location, nothing counts as near. shouldRetarget asks only beyond 600 m
     * and outside this reach.
     */
    fun isNearbySpot(spot: HubSpot): Boolean {
        val coordinates = lastLocation.coordinates ?: return false
        return coordinates.distanceMeters(spot.location) <= maxOf(spot.radius, 80L)
    }

    fun proceedWithSpot(spot: HubSpot, index: Int, type: VehicleType, onDone: () -> Unit) {
        // onDone runs before navigation, and vehicleId stays null when no vehicle was picked.
        onDone()
        val vehicleId = selectedVehicle?.instance?.id
        view?.run { with(AddVehicleScreen) { navigateToAddVehicle(type, spot.accountId, spot, vehicleId) } }
    }

    override fun onPickupHubClicked(hub: HubSpot, selectedNoOfBikes: Int) =
        proceedWithSpot(hub, selectedNoOfBikes, hub.vehicleTypeAvailable) {}

    override fun onDropoffClicked() {
        view?.setDropoffInfoVisible(false)
    }

    override fun onAnimationDialogConfirmed() = refreshHubCount()

    fun markedAsMissing(vehicle: VehicleSelectable) = reportProblem(vehicle)

    fun vehicleProblemReported(vehicle: VehicleSelectable) = reportProblem(vehicle)

    /**
     * Both missing and problem reports open the same screen with REPORT_PROBLEM for the vehicle
     * id.
     */
    private fun reportProblem(vehicle: VehicleSelectable) {
        view?.run {
            with(VehicleProblemScreen) { show(RentalProcess.REPORT_PROBLEM, vehicleId = vehicle.instance.id) }
        }
    }

    fun hubCardResized(height: Int) {
        // The map's bottom padding follows the hub card's height.
        map?.updatePadding(bottom = height)
    }

    fun closeHubClick() = clearSelection()

    override fun clearSelection() {
        // Does nothing while no hub is open. selectedVehicleRef is not reset here.
        if (selectedIndex < 0) return
        selectedIndex = -1
        selectedHubId = null
        selectedSpot = null
        selectedVehicle = null
        view?.setConfirmSectionVisible(false)
        view?.setMapMode(MapMode.OPEN)
        map?.let { ClearSelectionAction(it).invoke() }
    }

    fun resetView() {
        clearSelection()
        view?.setFilterLayoutVisible(false)
    }

    fun refreshHubCount() = loadHubs(lastLocation)

    fun reloadHub(hubId: String, coordinates: Coordinates) {
        // The id is set before the move, so the redraw after it opens this hub through the check
        // at the end of showHubs.
        setSelectedHubId(hubId)
        map?.moveTo(coordinates, true, false) { loadHubs(lastLocation) }
    }

    // The hubs of the new area are listed once the camera settles.
    fun zoomToBounds(bounds: CoordinatesBounds, locationEnabled: Boolean, animate: Boolean) {
        map?.moveTo(bounds, animate) { loadHubs(lastLocation) }
    }

    fun updateRoute(center: Coordinates?, bounds: CoordinatesBounds?) = onMapMoved(center, bounds)

    fun onLoadError() {
        view?.showErrorMessage(null)
    }

    fun <D> handleResult(result: CallResult<D>, onError: (Throwable) -> Unit) {
        // Only the error is acted on; a successful result is ignored here.
        val error = result.error
        if (error != null) onError(error)
    }

    /**
     * Hands the error to the two-argument handleError, with a handler that shows its message.
     */
    fun handleError(error: Throwable) = handleError(error) { view?.showErrorMessage(it.message) }

    override fun onCleared() {
        // Both requests are disposed before super, so no answer reaches a cleared presenter.
        nearbyRequest?.dispose()
        vehiclesRequest?.dispose()
        super.onCleared()
    }
}
