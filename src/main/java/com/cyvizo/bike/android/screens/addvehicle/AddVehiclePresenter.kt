/*
 * Drives the add-vehicle screen through one MutableStateFlow of UI state, which map scans, hub
 * selection and vehicle taps all update and the view reads. When the selected hub changes or a
 * retry is signalled, the init pipeline fetches that hub's vehicles and rebuilds the list with
 * selection flags and distances. Each map bounds change loads nearby spots into hubSpots, and the
 * tracking, schedule and nearby-hub lookups later read that list. Confirming a selection checks
 * the rider's location and may offer a closer hub or warn about a misplaced spot. It then fetches
 * the hub, checks payment, stores a Booking and opens the payment screen.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.DialogAction
import analytics.FunnelSource
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.ScheduleInfo
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.hub.HubMarker
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate
import bike.donkey.core.model.RentalProcess
import bike.donkey.core.model.SpotType
import billing.showMissingPaymentDialog
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiModel as AddVehicleUiState
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.AddVehicleViewModel
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiError
import com.cyvizo.bike.android.screens.payment.PaymentScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import common.Optional
import common.toOptional
import dialogs.showDialog
import dialogs.showIllustratedDialog
import app.dialogs.showSimpleMessageDialogWithDefaults
import app.donkey.state.VehicleSearch
import app.donkey.state.singularName
import domain.effectiveState
import domain.isEnded
import app.flow.awaitFirst
import app.flow.completedJob
import app.flow.launchCollect
import app.view.ext.formatDistance
import format.orBlank
import app.dropoff.LocationSource
import app.dropoff.distanceMeters
import bike.donkey.core.android.model.extensions.makeSelectable
import app.dropoff.nearestSpot
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.flow.asFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.map.MapController
import app.map.MapController.ZoomDirection
import checks.orDefault
import checks.orFalse
import checks.orZero
import app.rental4.DeepLinkHandler
import app.rental4.HubRepository
import app.rental4.NearbyRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import resources.StringResolver
import app.network.result.CallResult
import vehicle.ui.TooltipModel
import tracking.TooltipTracking
import java.util.concurrent.CancellationException

/**
 * Presenter for a single vehicleType: only spots offering that type are listed, tooltips block
 * vehicles of other types, and bookings are created for it.
 */
class AddVehiclePresenter constructor(
    private val vehicleType: VehicleType,
    private val accountId: Int,
    private val nearby: NearbyRepository,
    private val locations: LocationSource,
    private val vehicles: VehicleRepository,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
    private val hubs: HubRepository,
    private val payments: PaymentMethodRepository,
    private val product: ProductState,
    private val rental: RentalRepository,
    private val deeplink: DeepLinkHandler,
    ) : AddVehicleViewModel() {

    /**
     * Spot passed to onHubSelected. It overrides the map centre in observeLocation, and after each
     * bounds scan it decides which marker is highlighted and whether the out-of-view dialog
     * appears.
     */
    private var selectedSpot: HubSpot? = null

    /**
     * Single source of UI state. Handlers change it through update, an atomic read-modify-write,
     * so concurrent coroutines don't overwrite each other's copies. The init pipeline reacts to
     * its selectedHub.
     */
    val observeUiState: MutableStateFlow<AddVehicleUiState> = MutableStateFlow(AddVehicleUiState())
    override fun observeUiState() = observeUiState
    /**
     * Has no replay and no buffer. A location emitted while nobody collects is not kept, and emit
     * suspends until the current collectors have taken the value.
     */
    val observeUserLocation: MutableSharedFlow<Coordinates> = MutableSharedFlow()
    override fun observeUserLocation() = observeUserLocation
    /**
     * With one extra slot and DROP_OLDEST, tryEmit always succeeds, and a newer tooltip replaces
     * an older one that was not yet delivered.
     */
    val observeEvents: MutableSharedFlow<TooltipModel> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override fun observeEvents() = observeEvents
    /**
     * Each emission re-fetches the current hub's vehicles. The single buffer slot lets
     * non-suspending callbacks call tryEmit while the pipeline is busy.
     */
    private val retryFlow: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * Starts as an already completed job, so the first onMapBoundsChanged can cancel it without a
     * null check.
     */
    private var scanJob: Job = completedJob()
    /**
     * Spots from the last successful bounds scan, already filtered to vehicleType. It is empty
     * until a scan completes, so lookups by hub id return null before then.
     */
    private var hubSpots: List<HubSpot> = emptyList()
    /**
     * Vehicle id passed to onHubSelected; Optional(null) means none. When the hub's vehicles load,
     * a vehicle with this id is marked selected and joins the selection.
     */
    private var selectedVehicleId: Optional<Int> = Optional(null)

    /**
     * Order matters here: hub ids are mapped and de-duplicated, so unrelated state updates don't
     * trigger a refetch. Each hub id is then emitted once right away and again on every retry, and
     * flatMapLatest drops the previous hub's retry subscription.
     */
    init {
        // Reload the vehicles of the selected hub whenever the hub changes or a retry is requested
        observeUiState
            .map { it.selectedHub?.identifier }
            .distinctUntilChanged()
            .flatMapLatest { hubId -> retryFlow.onStart { emit(Unit) }.map { hubId } }
            .onEach {
                // The list is cleared before fetching, so vehicles of the previous hub never
                // appear under the new one while it loads.
                observeUiState.update { state ->
                    state.copy(
                        hubVehicles = emptyList(),
                        hubScheduleInfo = ScheduleInfo(),
                        isHubVehiclesLoading = true,
                        hubLoadingError = null
                    )
                }
            }
            .mapLatest { hubId ->
                runCatching {
                    // A null hub id gives an empty list without a network call, so clearing the
                    // hub empties the list and ends loading.
                    hubId?.let { vehicles.findVehicles(it) }?.await() ?: emptyList()
                }.onSuccess {
                    // The fetched list is passed to nearby.updateVehicles only on success; a
                    // failed fetch leaves it untouched.
                    nearby.updateVehicles(hubId, it)
                }.onFailure {
                    // Rethrowing keeps mapLatest's cancellation of a superseded fetch from being
                    // caught by runCatching and reported as a hubLoadingError.
                    if (it is CancellationException) throw it
                }
            }
            .launchCollect(viewModelScope) { result ->
                result.onSuccess { list ->
                    // Distances are measured from the rider's position at the time the vehicles arrive.
                    val coordinates = locations.fetchCurrentLocation()?.coordinates
                    // A vehicle counts as selected if it is already in selectedBikes or its id
                    // equals selectedVehicleId. hubScheduleInfo is looked up in hubSpots, so it is
                    // the default ScheduleInfo when the hub was not in the last scan.
                    observeUiState.update { state ->
                        state.copy(
                            lastUserLocation = coordinates,
                            hubVehicles = list.map { vehicle ->
                                vehicle.makeSelectable(
                                    selected = vehicle in state.selectedBikes.second || vehicle.id == selectedVehicleId.value,
                                    showOptionsMenu = true,
                                    distanceTo = coordinates.distanceMeters(vehicle.location)
                                )
                            },
                            hubScheduleInfo = findScheduleInfo(state.selectedHub?.identifier.orEmpty()),
                            isHubVehiclesLoading = false
                        )
                    }
                    // The vehicle picked on the map joins the selection, as a tap on it does (Confirm counts the selection).
                    observeUiState.value.let { state -> state.hubVehicles.firstOrNull { it.instance.id == selectedVehicleId.value && state.selectedBikes.second.none { v -> v.id == it.instance.id } } }?.let(::selectVehicle)
                }.onFailure { error ->
                    observeUiState.update { it.copy(isHubVehiclesLoading = false, hubLoadingError = error.toErrorState()) }
                }
            }
    }

    /**
     * Starts the map-centre emission. Separately, it reports the rider's location to booking
     * analytics, using the last known location and falling back to a fresh fetch.
     */
    override fun onCreate(state: Bundle?) {
        observeLocation()
        runFlow {
            val tracker = tracking.booking()
            val coordinates = locations.fetchLastLocation()?.coordinates ?: locations.fetchCurrentLocation()?.coordinates
            tracker.trackUserLocation(coordinates)
        }
    }

    /**
     * Screen-shown is tracked with the current rentals on every resume, not only the first one.
     */
    override fun onResumed() {
        super.onResumed()
        tracking.screen().trackScreenShown(rental.rentals)
    }

    /**
     * Every pause tracks screen-left and finishes the screen with the close animations.
     */
    override fun onPaused() {
        tracking.funnel().trackScreenLeft(rental.rentals)
        view?.finishWithResult(enterAnim = R.anim.close_same_activity, exitAnim = R.anim.close_this)
    }

    /**
     * Tapping an unselected vehicle runs the checks below in order, and the first match shows a
     * tooltip instead of selecting. Tapping a selected vehicle skips all checks and goes to
     * selectVehicle, which deselects it.
     */
    override fun onVehicleAtPositionClicked(vehicle: VehicleSelectable, position: Int) {
        val state = observeUiState.value
        val vehicleState = vehicle.instance.state
        var nextEvent: TooltipModel? = null
        val selected = vehicle.isSelected

        if (!selected) {
            nextEvent = when {
                vehicle.instance.type != vehicleType -> {
                    TooltipModel(position, strings.get(R.string.no_vehicle_in_list_type_tooltip_title)) {
                        trackTooltip(true, TooltipTracking.Reason.MULTIPLE_TYPES)
                    }
                }
                vehicleState == Vehicle.State.RENTED -> {
                    TooltipModel(position, strings.get(R.string.no_vehicle_in_list_already_rented_tooltip_title)) {
                        trackTooltip(true, TooltipTracking.Reason.UNAVAILABLE)
                    }
                }
                vehicleState == Vehicle.State.LOW_BATTERY -> {
                    TooltipModel(position, strings.get(R.string.no_vehicle_low_battery_tooltip_title)) {
                        trackTooltip(true, TooltipTracking.Reason.UNAVAILABLE)
                    }
                }
                vehicleState == Vehicle.State.NEEDS_REPAIR -> {
                    TooltipModel(position, strings.get(R.string.no_vehicle_repair_tooltip_title)) {
                        trackTooltip(true, TooltipTracking.Reason.UNAVAILABLE)
                    }
                }
                // A selection belongs to one hub. If bikes are already selected at another hub,
                // the tooltip's CTA calls selectVehicle, which replaces that selection with this
                // vehicle at the current hub.
                state.selectedBikes.second.isNotEmpty() && state.selectedHub?.identifier != state.selectedBikes.first -> {
                    TooltipModel(
                        position,
                        strings.get(R.string.same_location_rented_tooltip_title),
                        strings.get(R.string.same_location_rented_tooltip_cta),
                        {
                            selectVehicle(vehicle)
                            trackTooltip(false, TooltipTracking.Reason.MULTIPLE_LOCATIONS)
                        },
                        {
                            trackTooltip(true, TooltipTracking.Reason.MULTIPLE_LOCATIONS)
                        }
                    )
                }
                // Discount cap: rentals that are not cancelled plus selected bikes are compared
                // against the first non-null maxVehiclesForDiscount. With no such value the limit
                // is Int.MAX_VALUE, so this check never fires. Example: with a limit of 3, two
                // active rentals and one selected bike give 3 >= 3, so the tooltip shows.
                rental.rentals.count { it.effectiveState() != Rental.State.CANCELLED } + state.selectedBikes.second.size >= rental.rentals.firstNotNullOfOrNull { it.maxVehiclesForDiscount }.orDefault(Int.MAX_VALUE) -> {
                    TooltipModel(position, strings.format(R.plurals.plural_too_many_vehicles_with_discount_tooltip_title, rental.rentals.firstNotNullOfOrNull { it.maxVehiclesForDiscount }.orZero().toString())) {
                        trackTooltip(true, TooltipTracking.Reason.TOO_MANY_VEHICLES_WITH_DISCOUNT)
                    }
                }
                // General cap of five, counting rentals that have not ended plus selected bikes.
                // Example: 3 rentals and 2 selected give 5, which blocks a sixth vehicle. 3
                // rentals and 1 selected give 4, so the tap selects a fifth.
                rental.rentals.filterNot { it.isEnded() }.size.plus(state.selectedBikes.second.size) >= 5 -> {
                    TooltipModel(position, strings.format(R.plurals.plural_too_many_vehicles_tooltip_title, "5")) {
                        trackTooltip(true, TooltipTracking.Reason.TOO_MANY_VEHICLES)
                    }
                }
                else -> {
                    null
                }
            }
        }

        // When a tooltip exists, the let block returns tryEmit's Boolean, which is non-null. So
        // the run block, which selects the vehicle, runs only when no tooltip was built.
        nextEvent?.let { observeEvents.tryEmit(it) } ?: kotlin.run {
            selectVehicle(vehicle)
        }
    }

    /**
     * The map centre is chosen once. A LocationUpdate.New is used first, then
     * locations.getCoordinates(), then the map default. A selected spot's location overrides all
     * of them.
     */
    private fun observeLocation() {
        runFlow {
            val update = locations.fetchLastLocation()
            val location = if (update is LocationUpdate.New) update.coordinates else locations.getCoordinates() ?: MapController.getDefaultCenter()
            observeUserLocation.emit(selectedSpot?.location ?: location)
        }
    }

    /**
     * Shows the booking loader, then fetches the hub for vehicleType. If a payment method is
     * selected and supports the hub's currency, it books directly. The loader flags are reset at
     * the end on every path, and the callback passed to handleCallError writes loadingError.
     */
    private fun startRental(
        hubSpot: HubSpot,
        noOfVehicles: Int
    ) {
        runSingle {
            observeUiState.update { it.copy(isLoading = true, loadingMessage = strings.get(R.string.loader_booking)) }
            val result = hubs.fetchHub(hubSpot.identifier.orEmpty(), vehicleType)
            if (result is CallResult.Success) {
                val hub = result.data
                if (payments.getSelectedPaymentMethod() != null && payments.isHubCurrencySupported(hub)) {
                    tracking.booking().trackBookingStarted(hubSpot, noOfVehicles, vehicleType, hub.city, FunnelSource.ADD_VEHICLE)
                    startBooking(hub)
                } else {
                    // Reached when no method is selected or the hub's currency is unsupported. The
                    // missing-payment dialog appears only when a method is emitted, and its
                    // continue action books without checking the currency again.
                    val method: PaymentMethod? = payments.observeSelectedPaymentMethod().awaitFirst(true)
                    if (method != null) {
                        tracking.payment().trackPaymentMethodRequired(FunnelSource.ADD_VEHICLE, AnalyticsView.SEARCH_VIEW, hub, noOfVehicles)
                        view?.let { view ->
                            view.showMissingPaymentDialog(method.toDisplayString(), { startBooking(hub) }, { })
                        }
                    }
                }
            }
            result.handleCallError { error ->
                observeUiState.update { it.copy(loadingError = error.toErrorState()) }
            }
            observeUiState.update {
                it.copy(
                    isLoading = false,
                    loadingMessage = ""
                )
            }
        }
    }

    /**
     * Null bounds are ignored. Each call cancels the previous scan, so only the newest bounds
     * write spots and markers.
     */
    override fun onMapBoundsChanged(coordinates: CoordinatesBounds?, zoomLevel: ZoomDirection) {
        if (coordinates == null) return
        scanJob.cancel()
        scanJob = viewModelScope.launch {
            observeUiState.update { it.copy(isLoading = true, loadingMessage = "") }
            // On error the state error is set and the current spots and markers are kept.
            // Only spots offering this vehicleType are kept.
            var failed = false
            // The nearby result is flattened to single spots and collected into one list. The
            // catch sets failed, so the code after toList can tell an error apart from an empty
            // result.
            val found = nearby.getNearbyByBounds(coordinates, locations.getCoordinates()).map { it.hubSpots }.toFlowable().asFlow()
                .catch { error ->
                    failed = true
                    observeUiState.update { it.copy(loadingError = error.toErrorState()) }
                }
                .flatMapLatest { it.asFlow() }
                .filter { it.availableVehicles.containsKey(vehicleType) }
                .toList()
            // Returning here skips the out-of-view dialog and the marker rebuild.
            if (failed) {
                observeUiState.update { it.copy(isLoading = false, loadingMessage = "") }
                return@launch
            }
            // hubSpots is replaced only after a successful scan. Schedule info, tracking and the
            // nearby-hub check all read this list afterwards.
            hubSpots = found

            // The previously selected spot is no longer part of the visible spots
            if (selectedSpot != null && hubSpots.none { it.identifier == selectedSpot?.identifier }) {
                // selectedSpot is not cleared here, so this dialog appears on every successful
                // scan while that spot stays out of the results.
                view?.showSimpleMessageDialogWithDefaults(strings.plural(2131820549))
            }

            // Markers are rebuilt from the new spots. Each keeps the isSelected flag of the
            // previous marker with the same identifier, and a spot without an identifier gets an
            // empty one. The zoom flag is set only for ZOOM_OUT, and hasSelectedVehicles is true
            // only at the hub holding the current selection.
            observeUiState.update { state ->
                state.copy(
                    hubs = hubSpots.map { spot ->
                        HubMarker(
                            spot.identifier ?: "",
                            spot.name,
                            spot.location,
                            spot.availableVehiclesCount,
                            state.hubs.firstOrNull { it.identifier == spot.identifier }?.isSelected ?: false,
                            zoomLevel == ZoomDirection.ZOOM_OUT,
                            spot.sticker(spot.availableVehicles.keys),
                            state.selectedBikes.hasVehiclesAtHub(spot.identifier)
                        )
                    },
                    isLoading = false,
                    loadingError = null
                )
            }

            // A selected spot then overrides the carried-over flags: markers with its identifier
            // are selected and all others are cleared.
            selectedSpot?.identifier?.let { identifier ->
                observeUiState.update { state ->
                    state.copy(hubs = state.hubs.map {
                        it.copy(isSelected = identifier == it.identifier)
                    })
                }
            }
        }
    }

    /**
     * Tracks a problem report and opens the vehicle problem screen. A result code of 1 removes the
     * vehicle from the selection and reloads the hub's vehicles.
     */
    override fun onVehicleTapped(vehicle: VehicleSelectable) {
        val state = observeUiState.value
        val tracker = tracking.funnel()
        tracker.trackVehicleProblemReport(vehicle.instance, hubSpots.firstOrNull { it.identifier == state.selectedHub?.identifier }, state.selectedBikes.second.size, FunnelSource.ADD_VEHICLE)
        view?.let { view -> with(VehicleProblemScreen) {
            view.show(
                RentalProcess.SELECT_VEHICLE,
                vehicleId = vehicle.instance.id
            ) { resultCode, extras ->
                if (resultCode == 1) {
                    // A missing or null VEHICLE_ID removes nothing, because removeSelectedVehicle
                    // ignores a null id.
                    removeSelectedVehicle(extras.get("VEHICLE_ID") as Int?)
                    retryFlow.tryEmit(Unit)
                }
            }
        } }
    }

    /**
     * Sends the rider's last known position as the vehicle's location, only when it is within
     * MIN_RANGE_VEHICLE (100 m) of the recorded one. Otherwise the too-far dialog appears and
     * nothing is sent. Example: at 80 m the request is sent; at 150 m it is not. The loader is
     * cleared afterwards in both cases.
     */
    override fun onVehicleSelected(vehicle: VehicleSelectable) {
        runSingle {
            val state = observeUiState.value
            val spot = hubSpots.find { it.identifier == state.selectedHub?.identifier }

            tracking.funnel().trackVehicleMoveRequested(vehicle.instance, spot, state.selectedBikes.second.size, FunnelSource.ADD_VEHICLE)
            observeUiState.update { it.copy(isLoading = true, loadingMessage = strings.get(R.string.loader_add_vehicle)) }
            // Only accept the user's position when they stand next to the vehicle
            val coordinates = locations.fetchLastLocation()?.coordinates?.takeIf {
                vehicle.instance.location.distanceMeters(it) <= MIN_RANGE_VEHICLE
            }
            if (coordinates != null) {
                // On success the vehicle leaves the selection and the hub's vehicles reload. A
                // failure only shows the failure dialog.
                val request = vehicles.reportMissingVehicle(vehicle.instance.id, coordinates)
                runCatching { request.await() }
                    .onFailure { showVehicleUpdateFailedDialog(vehicle.instance) }
                    .onSuccess {
                        showVehicleUpdatedDialog(vehicle.instance)
                        removeSelectedVehicle(vehicle.instance.id)
                        retryFlow.tryEmit(Unit)
                    }
            } else {
                showVehicleTooFarDialog()
            }
            observeUiState.update { it.copy(isLoading = false, loadingMessage = "") }
        }
    }

    /**
     * Stores the spot and the vehicle id to preselect, recentres the map on the spot, then
     * requests a reload. This method does not change selectedHub, so the reload fetches whatever
     * hub the UI state already holds.
     */
    override fun onHubSelected(spot: HubSpot?, vehicleId: Int?) {
        runFlow {
            selectedSpot = spot
            selectedVehicleId = vehicleId.toOptional()
            // A null spot, or a spot without a location, leaves the map where it is.
            spot?.location?.let { observeUserLocation.emit(it) }
            onRetry()
        }
    }

    /**
     * A link whose search has already started is ignored; otherwise it is stored on the deep-link
     * handler.
     */
    override fun onLinkClicked(link: VehicleSearch) {
        if (!link.hasStarted)
            openLink(link)
    }

    private fun openLink(link: VehicleSearch) {
        runSingle {
            deeplink.bike = link
        }
    }

    /**
     * Re-fetches the vehicles of the current selectedHub; with no hub selected, the pipeline gives
     * an empty list.
     */
    override fun onRetry() {
        retryFlow.tryEmit(Unit)
    }

    /**
     * Starts the booking flow for the current selection. It does nothing when nothing is selected,
     * or when the selected hub is not among the scanned spots.
     */
    override fun onOpenChatClicked() {
        val state = observeUiState.value
        if (!state.hasSelectedVehicles) return
        val spot = hubSpots.find { it.identifier == state.selectedHub?.identifier }

        spot?.let {
            verifyLocationForSpot(it, state.selectedBikes.second.size)
        }
    }

    /**
     * Clears the highlight of every hub marker; the vehicle selection itself is left as it is.
     */
    override fun onCallClicked() {
        observeUiState.update { state ->
            state.copy(hubs = state.hubs.map { it.copy(isSelected = false) })
        }
    }

    /**
     * A misplaced spot needs an extra confirmation: dismissing only tracks, and renting tracks
     * then calls startRental. Any other spot goes straight to startRental.
     */
    private fun rentAtSpot(spot: HubSpot, noOfVehicles: Int) {
        if (spot.spotType == SpotType.MISPLACED) {
            tracking.funnel().trackMisplacedSpotShown(spot, noOfVehicles, FunnelSource.ADD_VEHICLE)
            showMisplacedSpotDialog(
                spot.name,
                vehicleType,
                {
                    tracking.funnel().trackMisplacedSpotAction(DialogAction.DISMISS, FunnelSource.ADD_VEHICLE)
                },
                {
                    tracking.funnel().trackMisplacedSpotAction(DialogAction.RENT, FunnelSource.ADD_VEHICLE)
                    startRental(spot, noOfVehicles)
                }
            )
        } else {
            startRental(spot, noOfVehicles)
        }
    }

    /**
     * Builds the Booking from the hub, the current selection and the evleRix of the first rental
     * (null when there are no rentals), then opens payment. A result code of 1 closes this screen.
     * A hub without an identifier does nothing.
     */
    private fun startBooking(hub: Hub) {
        hub.identifier?.let { identifier ->
            val selectedBikes = observeUiState.value.selectedBikes.second
                        val evleRix = rental.rentals.firstOrNull()?.evleRix
            product.product = Booking(identifier, vehicleType, hub, selectedVehicles = selectedBikes, evleRix = evleRix, requiresConsent = nearby.isConsentRequired(hub.accountId))
            view?.let { view ->
                PaymentScreen.open(view) { resultCode, _ ->
                    if (resultCode == 1) {
                        view?.finishWithResult()
                    }
                }
            }
        }
    }

    /**
     * If the fresh location is more than MIN_RANGE_BR_HUB (600 m) from the spot and another spot
     * is nearer with enough vehicles, a dialog suggests the nearby hub. Its continue action still
     * rents at this spot. Otherwise, or without a fresh location, renting goes ahead at once.
     * Example: 900 m from this spot, with another spot 400 m away holding 2 vehicles, shows the
     * dialog for 2 bikes.
     */
    private fun verifyLocationForSpot(spot: HubSpot, noOfVehicles: Int) {
        runSingle {
            observeUiState.update { it.copy(isLoading = true, loadingMessage = strings.get(R.string.loader_verify_location)) }
            val state = locations.fetchLastLocation()
            if (state is LocationUpdate.New) {
                val distance = state.coordinates.distanceMeters(spot.location)
                if (distance > MIN_RANGE_BR_HUB && spot.isNearbyHubAvailable(noOfVehicles, distance, state)) {
                    tracking.funnel().trackNearbyHubSuggested(spot, noOfVehicles, FunnelSource.ADD_VEHICLE)
                    showVehiclesDialog(noOfVehicles, distance.formatDistance(), { rentAtSpot(spot, noOfVehicles) }, { })
                } else {
                    rentAtSpot(spot, noOfVehicles)
                }
            } else {
                rentAtSpot(spot, noOfVehicles)
            }
            observeUiState.update { it.copy(isLoading = false, loadingMessage = "") }
        }
    }

    /**
     * Offline errors become UiError.Offline. Errors handled by handleErrorWithFlag give null, so
     * no error state is shown. All others become Generic with message.orBlank().
     */
    private fun Throwable.toErrorState(): UiError? {
        return when {
            this is OfflineError -> UiError.Offline
            handleErrorWithFlag(this) -> null
            else ->
                UiError.Generic(message.orBlank())
        }
    }

    /**
     * Toggles within one hub. At the same hub, an already selected vehicle is removed and any
     * other is added. At a different hub, a new one-vehicle selection starts at the current hub.
     * Example: with (A,[1,2]) at hub A, tapping 2 gives (A,[1]); at hub B, tapping 3 gives
     * (B,[3]).
     */
    private fun selectVehicle(vehicle: VehicleSelectable) {
        observeUiState.update { currentState ->
            val (currentHubIdentifier, currentSelected) = currentState.selectedBikes
            val existing = currentSelected.firstOrNull { old -> old.id == vehicle.instance.id }
            val isMatchingHub = currentHubIdentifier == currentState.selectedHub?.identifier
            val currentBikes = when {
                isMatchingHub && existing != null -> {
                    currentHubIdentifier to currentSelected - existing
                }
                isMatchingHub -> {
                    currentHubIdentifier to currentSelected + vehicle.instance
                }
                else -> {
                    (currentState.selectedHub?.identifier ?: "") to listOf(vehicle.instance)
                }
            }
            // Flags and highlights are recomputed from the new pair, so vehicles and markers stay
            // in step with selectedBikes.
            val cars = currentState.hubVehicles.map {
                it.copy(isSelected = currentBikes.second.contains(it.instance))
            }
            val locations = currentState.hubs.map { marker ->
                marker.copy(hasSelectedVehicles = currentBikes.hasVehiclesAtHub(marker.identifier))
            }
            currentState.copy(
                hubs = locations,
                selectedBikes = currentBikes,
                hubVehicles = cars
            )
        }
    }

    /**
     * Drops every vehicle with the id from the selection and keeps the hub id. Only selectedBikes
     * changes here; a later reload recomputes the vehicle flags from it.
     */
    private fun removeSelectedVehicle(vehicleId: Int?) {
        observeUiState.update { state ->
            val (hubId, selected) = state.selectedBikes
            state.copy(selectedBikes = hubId to selected.filterNot { vehicleId != null && it.id == vehicleId })
        }
    }

    /**
     * dismissed is true when a tooltip closes without action and false when its CTA was used. The
     * spot comes from hubSpots and may be null.
     */
    private fun trackTooltip(dismissed: Boolean, type: TooltipTracking.Reason) {
        val state = observeUiState.value
        val tracker = tracking.funnel()
        val spot = hubSpots.firstOrNull { it.identifier == state.selectedHub?.identifier }
        tracker.trackTooltip(spot, state.selectedBikes.second.size, FunnelSource.ADD_VEHICLE, type, dismissed)
    }

    /**
     * The message is formatted with MIN_RANGE_VEHICLE, so the stated distance matches the check in
     * onVehicleSelected.
     */
    private fun showVehicleTooFarDialog() {
        view?.showDialog(
            strings.get(2131952575),
            strings.format(2131952574, MIN_RANGE_VEHICLE.formatDistance()),
            strings.get(2131951939),
            { },
            onNegative = null
        )
    }

    /**
     * Has a single button with an empty action and no negative button; the message names the
     * vehicle.
     */
    private fun showVehicleUpdateFailedDialog(vehicle: Vehicle) {
        view?.showDialog(
            strings.get(2131952813),
            strings.format(2131952812, vehicle.name),
            strings.get(2131951939),
            { },
            onNegative = null
        )
    }

    /**
     * Shown after a successful report, just before the vehicle leaves the selection and the hub
     * reloads.
     */
    private fun showVehicleUpdatedDialog(vehicle: Vehicle) {
        view?.showDialog(
            strings.get(2131952815),
            strings.format(2131952814, vehicle.name),
            strings.get(2131951939),
            { },
            onNegative = null
        )
    }

    /**
     * The positive button runs rentClick and the negative runs dismissClick. rentAtSpot passes the
     * spot's name as vehicleName.
     */
    private fun showMisplacedSpotDialog(
        vehicleName: String?,
        vehicleType: VehicleType,
        dismissClick: () -> Unit,
        rentClick: () -> Unit
    ) = view?.showDialog(
        strings.get(2131952989),
        strings.formatArgs(2131952988, singularName(vehicleType), vehicleName),
        strings.get(2131953363),
        rentClick,
        strings.get(2131952392),
        dismissClick
    )

    /**
     * The message is quantity-formatted by the vehicle count and includes the distance string. In
     * verifyLocationForSpot, continueClick rents at the spot first chosen.
     */
    private fun showVehiclesDialog(
        forNoOfVehicles: Int,
        distance: String,
        continueClick: () -> Unit,
        dismissClick: () -> Unit
    ) = view?.showIllustratedDialog(
        2131231765,
        strings.get(2131953425),
        strings.quantity(2131820563, forNoOfVehicles, distance),
        positiveText = strings.get(2131951928),
        onPositive = continueClick,
        negativeText = strings.get(2131951919),
        onNegative = dismissClick
    )

    /**
     * Toggles the highlight of the marker whose identifier equals id, so a selected one becomes
     * unselected, and clears all other markers. It returns true in every case.
     */
    override fun isVehicleSelected(id: String?): Boolean {
        observeUiState.update { state ->
            val markers = state.hubs.map {
                it.copy(
                    isSelected = id == it.identifier && !it.isSelected
                )
            }
            state.copy(hubs = markers)
        }
        return true
    }

    /**
     * Falls back to an empty ScheduleInfo when the hub id is not among the scanned spots.
     */
    private fun findScheduleInfo(hubId: String): ScheduleInfo {
        return hubSpots.firstOrNull { it.identifier == hubId }?.let {
            nearby.getScheduleInfo(it)
        } ?: ScheduleInfo()
    }

    /**
     * True only for the hub holding a non-empty selection. A null hubId matches nothing, because
     * first is a non-null String.
     */
    private fun Pair<String, List<Vehicle>>.hasVehiclesAtHub(hubId: String?): Boolean {
        return (hubId == first && second.isNotEmpty())
    }

    /**
     * Candidates are the other spots with at least vehiclesCount vehicles of this.vehicleType. The
     * result is true only if the nearest candidate is strictly closer than distance; with no
     * candidate it is false.
     */
    private fun HubSpot.isNearbyHubAvailable(vehiclesCount: Int, distance: Long, location: LocationUpdate.New): Boolean {
        val others = hubSpots.filter {
            it.availableVehicles[this.vehicleType].orZero() >= vehiclesCount && it.identifier != this.identifier
        }
        val below = location.nearestSpot(others)?.let {
            location.coordinates.distanceMeters(it.location) < distance
        }.orFalse()
        return below
    }

    /**
     * Distances in meters, compared against the Long values that distanceMeters returns.
     */
    companion object {
        const val MIN_RANGE_VEHICLE = 100L
        const val MIN_RANGE_BR_HUB = 600L
    }
}
