/*
 * Runs the rental panel shown over the map. It loads the open rentals and keeps one RentalCard per
 * rental, stacked in load order. Each card's buttons (lock, unlock, return, cancel, switch,
 * problem, select) are routed to repositories or to the rental's flow handler. The Rx requests
 * here observe on the main thread before they touch the view, while coroutine flows drive the
 * price and time indicator, the add-vehicle button and the location-derived values. Several
 * methods share state: the map controller, the last location, the fetched drop-off spots and
 * selected drop-off, the handler running the end flow, and the mode tracker. Most actions end by
 * calling onRetryLoad, which rebuilds the cards in onRentalsLoaded.
 */
package app.rental2

import app.rental4.DeepLinkHandler
import app.rental4.HubRepository
import app.rental4.LockController
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.VehicleRepository
import analytics.AnalyticsTrackers
import app.map.DirectionsRepository
import app.map.MapController
import app.payment.adyen.RentalEndController
import app.dropoff.LocationSource
import app.pelnetro.AutoCancellationTasks
import app.rental.notify.BikeAction
import rental.RentalMap
import app.preferences.Preferences
import resources.StringResolver
import experiments.ExtendRentalExperiment
import app.device.AnalyticsTracker
import app.flow.Flow2
import app.network.result.CallResult
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import kotlinx.coroutines.Job
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import app.dropoff.distanceMeters
import app.dropoff.nearestDropoff
import app.rental3.ActiveRentalPresenter
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Rental
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import checks.longOrZero
import checks.millisToMinutes
import checks.minutesToMillis
import checks.orFalse
import clock.Clock
import core.CoreScreenHost
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.map.BannerUiModel
import events.Event
import app.view.ext.formatAmount
import app.view.ext.formatDuration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await
import app.donkey.state.type
import app.donkey.state.isDone
import app.donkey.state.isPickedUp
import app.donkey.state.pickedUpAtDate
import app.donkey.state.parseStartedAt
import app.donkey.state.total
import app.donkey.state.resolveProvider
import app.core2.ActivityContext
import app.dropoff.newBoundsBuilder
import bike.donkey.core.model.By

/**
 * Every view call goes through the nullable view or activity, so an interaction that arrives
 * without a view does nothing instead of failing.
 */
class RentalPresenter(
    private val meRepository: MeRepository,
    val rentalStore: RentalRepository,
    val nearbyDropoffs: NearbyRepository,
    private val vehicleRepository: VehicleRepository,
    private val lockController: LockController,
    private val locationSource: LocationSource,
    private val directionsRepository: DirectionsRepository,
    val userSession: UserRepository,
    private val device: AnalyticsTracker,
    private val rentalFlows: RentalFlowRepository,
    private val rentalEndController: RentalEndController,
    val stringResolver: StringResolver,
    private val preferences: Preferences,
    private val tracking: AnalyticsTrackers,
    val extendExperiment: ExtendRentalExperiment,
    val membershipProvider: MembershipService,
    private val deeplinkHandler: DeepLinkHandler,
    val hubRepository: HubRepository,
    val outOfFundsWatcher: BalanceChecker,
    val cancellationScheduler: AutoCancellationTasks,
) : RentalContract.RentalPresenter() {

    // One card per open rental, in the order the rentals were loaded.
    private val cards = linkedMapOf<Int, RentalCard>()
    /**
     * Holds the mode shared by all cards. onReturnClick and onModeChanged write it.
     * onRentalsLoaded reads it to choose RETURN, and onVehicleLocationUpdate reads it to treat a
     * location as a location-check result.
     */
    private val modeTracker = ModeTracker()
    /**
     * Written on every vehicle location update, even when the map is not moved. onSelectClick uses
     * it to compute vehicle distances, and while it is null every distance is 0.
     */
    private var lastLocation: LocationUpdate.New? = null
    /**
     * Last camera center and visible bounds reported through onMapMoved.
     */
    private var mapCenter: Coordinates? = null
    private var mapBounds: CoordinatesBounds? = null
    /**
     * Set by onDropoffSelected and passed to the next end flow as its preselected drop-off.
     */
    private var selectedDropoffId: String? = null
    /**
     * Drop-off spots keyed by identifier, fetched when an end flow starts and null before that. A
     * missing identifier becomes the empty-string key, and when identifiers repeat, associateBy
     * keeps the last spot.
     */
    private var dropoffs: Map<String, HubSpot>? = null
    /**
     * The end-flow handler, kept only when it is an ActiveRentalPresenter. It is what receives
     * location-check results.
     */
    private var ending: ActiveRentalPresenter? = null
    /**
     * Cancelled and replaced on every load, so only one inactive-rental notifier runs at a time,
     * and it always works on the latest open rentals.
     */
    private var inactiveJob: Job? = null

    /**
     * The property getter would otherwise compile to getMapView(), which clashes on the JVM with
     * the getMapView() function declared below.
     */
    @get:JvmName("mapViewValue")
    var mapView: MapController? = null
        private set
    /**
     * Renamed for the same reason: the plain getter would clash with getViewState().
     */
    @get:JvmName("viewStateValue")
    val viewState: RentalViewState?
        get() = getViewListener()
    /**
     * Where BalanceStateReducer shows and hides its funds banners. When this is null, nothing is
     * shown.
     */
    val bannerHost: RentalMapView?
        get() = getPresenterListener()

    /** The vehicle type of the first rental, used when offering another vehicle. */
    val vehicleType: VehicleType
        get() = rentalStore.rentals.firstOrNull()?.vehicle?.type.orDefaultType()
    /**
     * Taken from the first rental's hub. It is null when there is no rental or no hub, and
     * onAddVehicleClick then does nothing.
     */
    val currentAccountId: Int?
        get() = rentalStore.rentals.firstOrNull()?.hub?.accountId
    /**
     * Function form of the property, used by HubSpotsFetcher.
     */
    fun currentAccountId(): Int? = currentAccountId

    fun getViewState() = viewState
    fun getDeeplinkHandler() = deeplinkHandler
    fun getMapView() = mapView

    fun cardAt(rentalId: Int): RentalCard? = cards[rentalId]

    // The map screen hands over only later lists, so the panel loads the current rentals itself.
    override fun onCreate(state: Bundle?) {
        onRetryLoad()
        // A vehicle link opened during a rental offers that vehicle as another one.
        deeplinkHandler.bike?.takeUnless { it.hasStarted }?.let { search ->
            runFlow { VehicleFetchLambda(search, this@RentalPresenter)() }
        }
    }

    /**
     * The reload point shared by onCreate, onRentalReceipt and onFinished. Loaded rentals are
     * always treated as a foreground load (background = false).
     */
    override fun onRetryLoad() {
        runFlow { onRentalsLoaded(rentalStore.loadRentals(), false) }
    }

    override fun onMapAttached(map: MapController) {
        mapView = map
    }

    fun setMap(map: MapController?) {
        map?.let(::onMapAttached)
    }

    /**
     * The reason sheet is dismissed first so that the dialog which follows is the only thing
     * shown.
     */
    override fun onCancelRentalReason(rentalId: Int, reason: Reason) {
        dismissSheet()
        // "other" asks for a comment first; every other reason only asks for confirmation.
        if (reason.value == "other") {
            view?.showCancelReasonDialog(rentalId, reason)
        } else {
            // The last argument tells whether the rental is a reservation. An unknown rental id
            // gives false through orFalse.
            view?.showCancelConfirmDialog(rentalId, reason, rentalStore.getRental(rentalId)?.reservation.orFalse())
        }
    }

    /**
     * On success the returned rental is saved before CancelRentalAction runs, so that action sees
     * the stored state. Any failure only shows the retry dialog.
     */
    override fun cancelRentalWithReason(rentalId: Int, reason: Reason, comment: String) {
        rentalStore.cancelRental(rentalId, reason.value, comment)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { rentalStore.saveRental(it); CancelRentalAction(this, it)() }
            .catchErrors { view?.showRetryDialog() }
            .request()
    }

    /**
     * A null comment is sent as an empty string.
     */
    fun cancelRental(rentalId: Int, reason: Reason, comment: String?) =
        cancelRentalWithReason(rentalId, reason, comment.orEmpty())

    /**
     * Emits the number of open rentals for each rentals update, with a null list counting as zero.
     * The count goes through VehicleTypeFlow and RentalStateFlow to become the add-vehicle button
     * state.
     */
    override fun observeRentalActions(): Flow2<AddVehicleButtonState> =
        RentalStateFlow(VehicleTypeFlow(rentalStore.observeRentals().map { it.orEmpty().count(OpenRentalFilter) }, this))

    /**
     * combine waits until both the coordinates and the rentals flag have emitted once. After that,
     * each new pair cancels the NearbyLocationFlow work still running for the previous pair,
     * because transformLatest restarts on every value.
     */
    override fun observeLocations(): Flow2<Long?> =
        MappedLongFlow(
            combine(LocationCoordinatesFlow(locationSource.locationChannel()), BooleanStateFlow(rentalStore.observeRentals())) { coordinates, flag ->
                CoordinatesFlagZipper().zip(coordinates, flag)
            }.transformLatest(NearbyLocationFlow(this))
        )

    /**
     * isFirstLoad is read when each rentals update is mapped. The cast after PairDelayCollector
     * restores the pair type that RentalPriceFlow expects.
     */
    override fun observeViewState(): Flow2<RentalContract.RentalIndicatorState> =
        // Each rentals update is polled once a second so the times on the indicator keep running.
        RentalPriceFlow(rentalStore.observeRentals().map { it.orEmpty().filter(OpenRentalFilter) to isFirstLoad() }
            .transformLatest(PairDelayCollector()).map { @Suppress("UNCHECKED_CAST") (it as Pair<List<Rental>, Boolean>) })

    /**
     * Leaving for the map only animates the indicator away; the cards are left as they are.
     */
    override fun onShowMap() {
        view?.animateIndicatorOut()
    }

    /**
     * Uses the same rule as cancelling. "other" opens a dialog for a comment, and any other reason
     * switches the vehicle at once with no comment.
     */
    override fun onRentalReasonSelected(rentalId: Int, reason: Reason, process: RentalProcess, selected: Vehicle?) {
        dismissSheet()
        if (reason.value == "other") {
            view?.showVehicleCancelDialog(rentalId, selected, reason)
        } else {
            syveFenWithVehicle(rentalId, selected, reason, null)
        }
    }

    override fun syveFenWithVehicle(rentalId: Int, selected: Vehicle?, reason: Reason, comment: String?) {
        // Without a chosen vehicle the switch picks one on the vehicle problem screen.
        val vehicleId = selected?.id ?: return view?.let {
            with(VehicleProblemScreen) { it.show(RentalProcess.SWITCH_VEHICLE, rentalId, null, reason) }
        } ?: Unit
        // On success the rental is saved and RentalUpdateAction runs for this rental id. Any
        // failure shows the no-vehicle dialog.
        rentalStore.switchVehicle(rentalId, vehicleId, reason.value)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { rentalStore.saveRental(it); RentalUpdateAction(this, rentalId, it)() }
            .catchErrors { view?.showNoVehicleDialog() }
            .request()
    }

    /**
     * The hub's reservation duration, which is in minutes, converted to milliseconds. For example,
     * 15 minutes gives 900000. Missing pricing gives 0.
     */
    fun onRentalDurationMillis(rental: Rental): Long =
        rental.hub?.pricing?.reservation?.duration?.minutesToMillis().longOrZero()

    /**
     * The removed card is handed to updateCard, and a reload then restacks the cards that remain.
     */
    fun onRentalReceipt(rental: Rental) {
        cards.remove(rental.id)?.let { view?.updateCard(it) }
        onRetryLoad()
    }

    fun onCardUpdated(card: RentalCard) = card.refresh(true)

    /**
     * The extend-rental dialog is tracked as shown before the end flow starts.
     */
    fun onSyveFen(rental: Rental) {
        extendExperiment.trackDialogShown(rental)
        onRentalEndedFlow(rental)
    }

    // The card's end flow (Bluetooth or online, by the vehicle) ends the rental from the current screen, knowing the drop-off spots.
    fun onRentalEndedFlow(rental: Rental) {
        // screen stays null when the activity is not an ActivityContext. A rental with no card
        // handler or no hub account starts nothing.
        val screen = view?.activity as? ActivityContext
        val handler = cards[rental.id]?.handler ?: return
        nearbyDropoffs.getDropoffHubSpots(rental.hub?.accountId ?: return, rental.vehicle?.type, false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { spots ->
                dropoffs = spots.associateBy { it.identifier.orEmpty() }
                // The handler is bound to the screen and this presenter before it starts. Its
                // onFinished callback reloads the rentals once the end flow completes.
                handler.bindView(screen, this)
                ending = handler as? ActiveRentalPresenter
                handler.selectDropoff(dropoffs, selectedDropoffId) { onFinished() }
            }
            .request()
    }

    /**
     * Only onNewLocation calls this, and it passes false for moveMap, so the camera is not moved
     * from here.
     */
    fun onVehicleLocationUpdate(update: LocationUpdate.New, moveMap: Boolean) {
        lastLocation = update
        if (moveMap) CameraBoundsHandler(this, update.coordinates)(update)
        // During the end flow's location check, a new location is its result: the drop-off the rider is at, if any.
        if (modeTracker.currentMode == RentalMode.LOCATION_CHECK) ending?.showLocationCheckResults(dropoffs,
            update.nearestDropoff(dropoffs?.values?.toList(), vehicleType, true), update, ::onFinished)
    }

    /**
     * Without an account from the first rental, the add-vehicle screen is not opened.
     */
    fun onAddVehicleClick() {
        val accountId = currentAccountId ?: return
        view?.let { with(AddVehicleScreen) { it.navigateToAddVehicle(vehicleType, accountId, null, null) } }
    }

    /**
     * Uses the chosen spot's account, not the current rental's account.
     */
    fun onHubSpotSelected(hubSpot: HubSpot, vehicleId: Int) {
        view?.let { with(AddVehicleScreen) { it.navigateToAddVehicle(vehicleType, hubSpot.accountId, hubSpot, vehicleId) } }
    }

    /**
     * Asks the balance checker for a new balance. Banners follow from the funds status it reports.
     */
    fun addFunds() {
        outOfFundsWatcher.checkBalance()
    }

    fun <T> withErrorHandler(result: CallResult<T>, onError: (Throwable) -> Unit) {
        result.handleCallError(onError)
    }

    fun onMapBoundsChanged(center: Coordinates?, bounds: CoordinatesBounds?) = onMapMoved(center, bounds)

    /**
     * A new location never moves the map camera.
     */
    override fun onNewLocation(update: LocationUpdate.New) = onVehicleLocationUpdate(update, false)

    // Markers belong to the map screen; the rental panel never consumes a marker click.
    override fun mapMarkerClick(id: String?, forced: Boolean): Boolean = false

    /**
     * Only records the values; the camera itself is not touched.
     */
    override fun onMapMoved(point: Coordinates?, bounds: CoordinatesBounds?) {
        mapCenter = point
        mapBounds = bounds
    }

    override fun onRentalsLoaded(allRentals: List<Rental>, background: Boolean) {
        // Rentals that OpenRentalFilter rejects get no card. Their old cards are removed just
        // below.
        val open = allRentals.filter(OpenRentalFilter)
        // Cards of rentals that are no longer open leave the panel.
        (cards.keys - open.map { it.id }.toSet()).forEach { id -> cards.remove(id)?.let { view?.updateCard(it) } }
        // The card built in the previous iteration, so each card is stacked on the one before it.
        // With open rentals A and B, A gets index 0 and no card below it, and B gets index 1 with
        // A below.
        var below: RentalCard? = null
        // An existing card is only re-placed in the stack. A new card is created, stored, given
        // the handler resolved from its rental, and bound to the view at its stack position.
        open.forEachIndexed { index, rental ->
            val card = cards[rental.id]?.also { it.placeInStack(index, below) }
                ?: RentalCard.create(rental.id, this, rentalStore).also { cards[rental.id] = it; it.handler = rental.resolveProvider(); view?.bindCard(it, index, below) }
            // A rental not yet picked up is PICKUP whatever the mode. Because the mode is shared,
            // every picked-up card becomes RETURN while the mode is RETURN. Otherwise the card is
            // ONGOING.
            val phase = when {
                !rental.isPickedUp() -> RentalCard.RentalPhase.PICKUP
                modeTracker.currentMode == RentalMode.RETURN -> RentalCard.RentalPhase.RETURN
                else -> RentalCard.RentalPhase.ONGOING
            }
            // Assigning re-shows the card's buttons, so only a changed phase is set.
            if (card.phase != phase) card.phase = phase
            below = card
        }
        // The balance is refreshed only while at least one rental is open.
        if (open.isNotEmpty()) outOfFundsWatcher.checkBalance()
        // No open rental left (a cancel opens no screen): the map screen goes back to its hubs.
        if (open.isEmpty()) (view?.activity as? CoreScreenHost)?.refresh()
        // An action of the rental notification (Lock, Unlock, End) the map was opened with goes to its rental's card.
        (view?.activity as? RentalMap.RentalMapScreen)?.getPendingVehicleAction()?.let { (id, action) ->
            cards[id]?.run { when (action) { BikeAction.Lock -> lockClick(true); BikeAction.Unlock -> unlockClick(true); BikeAction.SyveFen -> syveFenClick(true); BikeAction.OpenApp -> Unit } }
        }
        // The previous notifier is cancelled before a new one starts, so it cannot act on an
        // outdated list of rentals.
        inactiveJob?.cancel()
        inactiveJob = launchInCoroutineScope { InactiveRentalNotifier(open, this@RentalPresenter)() }
    }

    /**
     * Clearing the selection only closes the bottom sheet.
     */
    override fun clearSelection() = dismissSheet()

    private fun dismissSheet() {
        view?.dismissBottomSheet()
    }

    /**
     * Opens the vehicle select sheet for this card's rental. The chosen vehicle is preselected,
     * and a missing type falls back through orDefaultType.
     */
    override fun RentalCard.onVehicleSelected(selected: Vehicle) {
        view?.showVehicleSelectSheet(rentalId, selected.type.orDefaultType(), selected)
    }

    /**
     * A collapsed card hides its controls with hideControls, and any other state hides them all.
     */
    override fun RentalCard.onExpandToggle(collapsed: Boolean) {
        if (collapsed) hideControls() else hideAllControls()
    }

    /**
     * Centres the map on the card's vehicle. A vehicle without a location leaves the map where it
     * is.
     */
    override fun RentalCard.onCardClick() {
        rental?.vehicle?.location?.let { mapView?.moveTo(it, true, false) }
    }

    /**
     * The vehicle type is worked out before the hub check. A rental with no hub identifier returns
     * early, so the title is not updated and no search is made.
     */
    override fun RentalCard.onSelectClick() {
        val type = rental?.vehicle?.type.orDefaultType()
        val hubIdentifier = rental?.hub?.identifier ?: return
        updateTitle()
        vehicleRepository.findVehicles(hubIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { vehicles ->
                bindVehicleList(type, cards.size > 1)
                // Without a last location, every listed vehicle gets distance 0.
                val here = lastLocation?.coordinates
                // Only vehicles of the rental's own type are listed. The list flag passed to
                // bindVehicleList is true when more than one card is open, and a failed search
                // only hides the loading state.
                vehicleAdapter?.setData(vehicles.filter { it.type.orDefaultType() == type }.map {
                    VehicleSelectable(it, here?.let { at -> distanceMeters(at, it.location) } ?: 0L, true, false, false)
                })
            }
            .catchErrors { hideLoading() }
            .request()
    }

    /**
     * The end of the rental is handled by RentalCheckAction, which receives this card and the
     * presenter.
     */
    override fun RentalCard.syveFenClick(fromNotification: Boolean) {
        RentalCheckAction(this, this@RentalPresenter)()
    }

    // The card's Lock and Unlock go through its rental's flow, on the map: the locking and unlocking screens of its vehicle.
    private fun RentalCard.flow() = handler?.also { it.bindView(view?.activity as? ActivityContext, this@RentalPresenter) }

    /**
     * When the card has no handler, nothing happens. After locking, the card shows LOCKED, and if
     * the callback's second value is true the card moves straight on to its end action.
     */
    override fun RentalCard.lockClick(fromNotification: Boolean) {
        val card = this
        flow()?.lock(false) { _, toEnd ->
            card.updateLockState(Lock.State.LOCKED)
            if (toEnd) card.syveFenClick(false)
        }
    }

    /**
     * Without a handler the unlock is never requested. The handler's status check runs only after
     * the unlock request completes, and only then is the card shown as UNLOCKED.
     */
    override fun RentalCard.unlockClick(fromNotification: Boolean) {
        val card = this
        val flow = flow() ?: return
        // A Bluetooth lock's eKey for the rental is kept first; the unlocking screen opens the lock with it.
        rental?.let { rental ->
            lockController.unlockRental(rental, open = false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { flow.checkStatus { card.updateLockState(Lock.State.UNLOCKED) } }
                .request()
        }
    }

    /**
     * Sets the shared mode as well as this card's phase. Later loads therefore keep picked-up
     * cards in RETURN, and the end button is then shown.
     */
    override fun RentalCard.onReturnClick() {
        phase = RentalCard.RentalPhase.RETURN
        modeTracker.setMode(RentalMode.RETURN)
        updateEndButton(true, true)
    }

    override fun RentalCard.onCancelClick() {
        view?.showCancelRentalSheet(rentalId)
    }

    /**
     * Opens the vehicle problem screen for a vehicle switch, passing this rental and its current
     * vehicle id.
     */
    override fun RentalCard.onProblemClick() {
        val id = rentalId
        view?.let { with(VehicleProblemScreen) { it.show(RentalProcess.SWITCH_VEHICLE, id, rental?.vehicle?.id) } }
    }

    /**
     * Opens the vehicle select sheet with no vehicle preselected.
     */
    override fun RentalCard.onSwitchClick() {
        view?.showVehicleSelectSheet(rentalId, rental?.vehicle?.type.orDefaultType(), null)
    }

    /**
     * When an end flow finishes, the rentals are reloaded so the cards follow the new state.
     */
    override fun onFinished() = onRetryLoad()

    override fun onModeChanged(newMode: RentalMode) = modeTracker.setMode(newMode)

    /**
     * The id is stored, and its info window shown, even when the spot is unknown. A route is
     * requested only when both the spot and the rider's coordinates exist.
     */
    override fun onDropoffSelected(selectedDropoffId: String) {
        this.selectedDropoffId = selectedDropoffId
        mapView?.showInfoWindow(selectedDropoffId, true)
        // Directions to the drop-off: the route from the rider's position is drawn on the map.
        val spot = dropoffs?.get(selectedDropoffId) ?: return
        val from = locationSource.getCoordinates() ?: return
        // RoutePolylineExtractor fills this builder while it maps the routes. The builder is built
        // only afterwards, on the main thread, so the bounds cover the drawn route.
        val bounds = CoordinatesBounds.newBoundsBuilder()
        directionsRepository.fetchRoutes(from, spot.location, By.BIKE)
            .map(RoutePolylineExtractor(bounds))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { mapView?.drawRoute(it, bounds.build()) }
            .request()
    }

    /**
     * Turns the location stream into a stream of coordinates, using CoordinatesCollector to skip
     * updates without any.
     */
    private class LocationCoordinatesFlow(
        private val source: Flow<LocationUpdate>
    ) : Flow<Coordinates> {
        override suspend fun collect(collector: FlowCollector<Coordinates>) {
            source.collect(CoordinatesCollector(collector))
        }
    }

    // Passes on only updates that carry coordinates.
    private class CoordinatesCollector(
        private val downstream: FlowCollector<Coordinates>
    ) : FlowCollector<LocationUpdate> {
        override suspend fun emit(value: LocationUpdate) {
            value.coordinates?.let { downstream.emit(it) }
        }
    }

    /**
     * An inner class, because its collector reads the presenter's string resolver, balance checker
     * and BadgeCountUpdater.
     */
    private inner class RentalPriceFlow(
        private val source: Flow<Pair<List<Rental>, Boolean>>
    ) : Flow<RentalContract.RentalIndicatorState> {
        override suspend fun collect(collector: FlowCollector<RentalContract.RentalIndicatorState>) {
            source.collect(RentalPriceCollector(collector))
        }
    }

    private inner class RentalPriceCollector(
        private val downstream: FlowCollector<RentalContract.RentalIndicatorState>
    ) : FlowCollector<Pair<List<Rental>, Boolean>> {
        override suspend fun emit(value: Pair<List<Rental>, Boolean>) {
            val (rentalIndicator, isInitial) = value
            // Every indicator state built from this emission shares one updater, created with this
            // update's first-load flag.
            val badgeCountUpdater = BadgeCountUpdater(isInitial, this@RentalPresenter)

            // Refresh the balance whenever there are rentals
            if (rentalIndicator.isNotEmpty()) {
                outOfFundsWatcher.checkBalance()
            }

            // Only a pay-as-you-go rental leads to an indicator
            val result: RentalContract.RentalIndicatorState? = rentalIndicator
                .firstOrNull()
                ?.takeIf { it.type == Rental.Type.PAYG }
                ?.let { payg ->
                    rentalIndicator.distinctBy { it.startedAt }.let { distinctRentals ->
                        val elapsedRide = { r: Rental ->
                            val start = if (r.reservation) r.pickedUpAtDate else r.parseStartedAt()
                            if (start == null) 0L else Clock.currentMillis - start.time
                        }
                        when {
                            // Start times are counted without duplicates. When at least two
                            // rentals started at different times, only the combined total is
                            // shown, with no duration. Two rentals with the same startedAt count
                            // as one.
                            distinctRentals.size > 1 -> RentalContract.RentalIndicatorState(
                                total = stringResolver
                                    .getString(
                                        R.string.ride_multiple_pickups,
                                        rentalIndicator.total()
                                            .formatAmount(payg.hub?.pricing?.currency)
                                    ),
                                duration = null,
                                mapPaddingUpdate = badgeCountUpdater
                            )

                            // Reservations not yet picked up show the remaining reservation time
                            rentalIndicator.all { it.reservation } &&
                                    rentalIndicator.none { it.isPickedUp() || it.isDone() } -> {
                                val title = stringResolver.get(R.string.reservation_title)
                                // Without a parseable start time the subtitle is null and only the
                                // title is shown.
                                val subtitle = payg.parseStartedAt()?.let { startDate ->
                                    val durationMillis = payg.hub?.pricing?.reservation?.duration?.minutesToMillis()
                                    // Remaining time is start plus the reservation length minus
                                    // now. For example, a reservation started 6 minutes ago with a
                                    // 15-minute length leaves about 9 minutes, depending on how
                                    // millisToMinutes rounds. A reservation that has run out is
                                    // clamped to 0.
                                    val elapsedMillis = startDate.time + durationMillis.longOrZero() -
                                        Clock.currentMillis
                                    val remainingMinutes = elapsedMillis.millisToMinutes().coerceAtLeast(0)
                                    val remainingMillis = remainingMinutes.minutesToMillis()
                                    remainingMillis.formatDuration()?.let { formatted ->
                                        stringResolver.getString(R.string.reservation_timer, formatted)
                                    }
                                }
                                RentalContract.RentalIndicatorState(title, subtitle, badgeCountUpdater)
                            }

                            // Otherwise the total price and the longest ride time, at least one minute
                            else -> {
                                val title = stringResolver.getString(
                                    R.string.ride_multiple_pickups,
                                    rentalIndicator.total()
                                        .formatAmount(payg.hub?.pricing?.currency)
                                )
                                // elapsedRide counts a reservation from its pickup and any other
                                // rental from its start, and a missing date counts as 0. The list
                                // holds at least the PAYG rental here, so the maximum is never
                                // null.
                                val maxRideMillis = rentalIndicator.maxOfOrNull(elapsedRide)
                                val subtitle = maxRideMillis?.let {
                                    // A ride shorter than one minute still shows one minute
                                    // instead of zero.
                                    val maxRideMinutes = it.millisToMinutes().coerceAtLeast(1)
                                    maxRideMinutes.minutesToMillis().formatDuration()
                                }
                                RentalContract.RentalIndicatorState(title, subtitle, badgeCountUpdater)
                            }
                        }
                    }
                }
            // When the first open rental is not PAYG, or there is no open rental, nothing is
            // emitted for this update.
            result?.let { downstream.emit(it) }
        }
    }

    /**
     * The value from the combined location pipeline is mapped by HubDistanceMapper before it
     * reaches the collector.
     */
    private class MappedLongFlow(
        private val source: Flow<Any?>
    ) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            source.collect(HubDistanceMapper(collector))
        }
    }

    private class CoordinatesFlagZipper {
        /**
         * When getContentIfNotHandled returns null, the flag becomes false through orFalse.
         */
        suspend fun zip(coordinates: Coordinates?, event: Event<Boolean>): Pair<Boolean, Coordinates?> =
            event.getContentIfNotHandled().orFalse() to coordinates
    }

    inner class HubSpotsFetcher(
        private val flag: Boolean
    ) {
        /**
         * With no current account an empty list is emitted. Otherwise the call suspends until the
         * Rx hub-spot request completes.
         */
        suspend fun fetch(collector: FlowCollector<List<HubSpot>>) {
            collector.emit(
                currentAccountId()
                    ?.let { accountId ->
                        nearbyDropoffs.getHubSpotsFor(accountId.toInt(), flag).await()
                    }
                    ?: emptyList()
            )
        }
    }

    // Shows the banner of the current funds status and hides the previous one once funds are okay.
    private inner class BalanceStateReducer(
        private val outOfFundsBanner: BannerUiModel,
        private val lowBalanceBanner: BannerUiModel,
        private val lastStatus: Ref.ObjectRef<FundsStatus>,
    ) {
        /**
         * OutOfFunds and LowBalance each show their own banner. Okay hides only the banner that
         * belonged to the previous status, so Okay after Okay changes nothing.
         */
        suspend operator fun invoke(previous: FundsStatus, current: FundsStatus): FundsStatus {
            when (current) {
                FundsStatus.OutOfFunds -> bannerHost?.showBanner(outOfFundsBanner, false)
                FundsStatus.LowBalance -> bannerHost?.showBanner(lowBalanceBanner, false)
                FundsStatus.Okay -> when (previous) {
                    FundsStatus.OutOfFunds -> bannerHost?.hideBanner(outOfFundsBanner)
                    FundsStatus.LowBalance -> bannerHost?.hideBanner(lowBalanceBanner)
                    else -> {}
                }
            }
            // The latest status is stored for the caller as well as returned.
            lastStatus.element = current
            return current
        }
    }

    /**
     * Shows the payment-declined message. Clearing the deep link's bike means a later onCreate
     * does not fetch that vehicle again, and the current map center and bounds are then recorded
     * again.
     */
    inner class MapErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            getViewState()?.showErrorMessage(stringResolver.getText(R.string.payment_declined))
            getDeeplinkHandler().bike = null
            onMapBoundsChanged(getMapView()?.getMapCenter(), getMapView()?.getBounds())
        }
    }
}
