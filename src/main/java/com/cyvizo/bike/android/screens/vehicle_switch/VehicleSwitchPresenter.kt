/*
 * Drives the vehicle-switch screen. It loads the hub spots that have a vehicle of the rental's
 * type, marks them on the map and fills the card for the current hub. Once a vehicle is picked and
 * confirmed, it locks the rental's vehicle and switches the rental on the server. The callbacks
 * share fields: hubSpots from loadHubs, lastLocation from the location stream, selectedHub from a
 * marker tap and selectedVehicle from the list. The map arrives later through selectTab, so every
 * map call goes through the nullable mapView. Location is observed from each resume until
 * clearResources disposes of it.
 */
package com.cyvizo.bike.android.screens.vehicle_switch

import android.os.Bundle
import app.device.AnalyticsTracker
import app.dialogs.dismissDialog
import app.dropoff.LocationSource
import app.dropoff.distanceMeters
import app.dropoff.doOnError as doOnLocationError
import app.dropoff.doOnNew
import app.dropoff.doOnNotAllowed
import app.dropoff.isWithinRadius
import app.dropoff.nearestSpot
import app.map.MapController
import app.rental2.RentalMode
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import app.core2.ActivityContext
import app.donkey.state.resolveProvider
import app.rental3.RentalEndPresenter
import app.rx.subscribeAll
import app.view.ext.formatDistance
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.LocationUpdate
import checks.intOrMinusOne
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import vehicle.ui.VehicleAdapter

/**
 * Switches the rental's vehicle for another one of the same type at a hub nearby: the hubs that
 * have one are shown on the map, the nearest (or the tapped) hub on the card, its vehicles on
 * request, and the picked vehicle is switched to on the server once confirmed.
 */
class VehicleSwitchPresenter(
    private val rentalId: Int,
    private val reason: Reason,
    private val comment: String?,
    private val rentals: RentalRepository,
    private val rentalFlow: RentalFlowRepository,
    private val vehicles: VehicleRepository,
    private val nearby: NearbyRepository,
    private val locations: LocationSource,
    private val device: AnalyticsTracker,
) : VehicleSwitchNavigation.VehicleSwitchPresenter() {

    /**
     * Null until selectTab hands over the map, so calls made before then have no effect on the
     * map.
     */
    private var mapView: MapController? = null
    /**
     * Holds at most one location stream, because observeLocation disposes of the previous one
     * before subscribing again.
     */
    private var locationSubscription: Disposable? = null
    private var hubSpots: List<HubSpot> = emptyList()
    /**
     * Null means the card follows the hub nearest to the rider.
     */
    private var selectedHub: HubSpot? = null
    private var selectedVehicle: Vehicle? = null
    private var lastLocation: LocationUpdate.New? = null

    private val adapter = VehicleAdapter({ item, _ -> onVehicleClick(item.instance) }, {}, {})

    /**
     * Read from the repository on each access rather than cached, and may be null.
     */
    private val rental get() = rentals.getRental(rentalId)
    /**
     * The type of the rental's vehicle, falling back through orDefaultType when the rental or its
     * vehicle is missing.
     */
    private val vehicleType get() = rental?.vehicle?.type.orDefaultType()

    /** The comment is the reason's text when the reason asks for one. */
    private val switchReason get() = if (reason.requiresComment) comment ?: reason.value else reason.value

    /**
     * A tapped hub wins; otherwise the nearest spot to the last position is used, and the result
     * can be null with no location or no spots.
     */
    private val currentHub get() = selectedHub ?: lastLocation?.coordinates.nearestSpot(hubSpots)

    /**
     * The type and spinner are shown before the hubs load, so the screen has content while the
     * request runs.
     */
    override fun onCreate(state: Bundle?) {
        view?.showVehicleType(vehicleType)
        view?.showSpinner()
        view?.setOffline(!device.isOnline())
        loadHubs()
    }

    override fun onResumed() {
        super.onResumed()
        // The location stream is restarted on every resume.
        observeLocation()
    }

    override fun clearResources() {
        // Nulling the field after disposing means a later observeLocation finds nothing left to
        // dispose of.
        locationSubscription?.dispose()
        locationSubscription = null
        super.clearResources()
    }

    private fun loadHubs(forceRefresh: Boolean = false) {
        // With no rental or hub, intOrMinusOne sends -1 as the account id.
        nearby.getHubSpotsForSwitch(rental?.hub?.accountId.intOrMinusOne(), vehicleType, forceRefresh)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { spots ->
                hubSpots = spots
                // Markers are redrawn even for an empty list, which clears the old ones from the
                // map.
                showHubMarkers()
                // No hub has a vehicle of this type: the card says so and offers to go back.
                if (spots.isEmpty()) view?.showVehicleBadge(true, vehicleType) else showCurrentHub()
            }
            .catchErrors { view?.showMessage(it.message.orEmpty(), !device.isOnline()) }
            .request()
    }

    private fun showHubMarkers() {
        // whenReady defers the drawing until the map is ready; selectTab calls this again once it
        // is.
        mapView?.whenReady { map ->
            map.clearMarkers()
            // Spots without an identifier get no marker. getValue requires each spot's
            // availableVehicles to hold an entry for vehicleType.
            hubSpots.forEach { spot ->
                spot.identifier?.let { id ->
                    map.addMarker(id, spot.location, map.createCountIcon(spot.availableVehicles.getValue(vehicleType)), spot.name, null)
                }
            }
        }
    }

    private fun observeLocation() {
        // Disposing first keeps a single stream alive even when permission callbacks resubscribe.
        locationSubscription?.dispose()
        locationSubscription = locations.observeLocationState()
            .doOnNew {
                // The position is stored before the card is updated, because showCurrentHub reads
                // lastLocation.
                lastLocation = it
                mapView?.updateBeam(it.coordinates)
                // The card follows the rider only while no vehicle is picked, so a chosen
                // vehicle's details stay on screen.
                if (selectedVehicle == null) showCurrentHub()
            }
            .doOnNotAllowed {
                // Granting permission restarts observation; refusing leaves the empty card.
                view?.requestLocationPermission { granted -> if (granted) observeLocation() else view?.showEmpty() }
            }
            .doOnLocationError {
                // Handled the same way as a permission request: resolved means observe again,
                // otherwise show the empty card.
                view?.handleResolutionError(it.error) { granted -> if (granted) observeLocation() else view?.showEmpty() }
            }
            .subscribeAll()
    }

    /** Fills the card with the hub: its name and vehicle count, the distance and opening hours. */
    private fun showCurrentHub() {
        // With no current hub the card is left as it is.
        val hub = currentHub ?: return
        // The count is shown before the location check, so it appears even when the distance
        // cannot be worked out.
        view?.setCount(true, hub.name, hub.availableVehicles.getValue(vehicleType))
        val location = lastLocation
        if (location == null) {
            // Without a position the distance can't be told.
            view?.showEmpty()
            return
        }
        // The distance is measured from the last position to the hub's location and formatted
        // once, then reused for both the schedule and the hint.
        val distance = formatDistance(location.coordinates.distanceMeters(hub.location))
        view?.showSchedule(distance, nearby.getScheduleInfo(hub))
        // Inside the hub the hint is hidden; outside it asks to go there.
        if (location.isWithinRadius(hub.location, hub.radius)) view?.showError() else view?.showNameAndDistance(hub.name.orEmpty(), distance)
    }

    /**
     * Picking a vehicle pins the card to it, because the location updates above stop replacing the
     * card while selectedVehicle is set.
     */
    private fun onVehicleClick(vehicle: Vehicle) {
        selectedVehicle = vehicle
        mapView?.showVehicleAt(vehicle.location, vehicle.type)
        view?.showVehicleDetails(
            vehicle.name.orEmpty(), vehicle.type.rentalIcon, currentHub?.name.orEmpty(),
            vehicle.isOnline, vehicle.getBatteryLevel(), vehicle.range, vehicle.lowRange
        )
    }

    // Lock and switch: the rental's flow locks the vehicle through its locking screen, then the rental switches.
    private fun switchTo(vehicle: Vehicle) {
        // When offline, the switch stops before anything is locked and the offline state is shown.
        if (!device.isOnline()) {
            view?.setOffline(true)
            return
        }
        // The rental's provider is bound to this view and presenter, then locks the vehicle;
        // switchLocked runs from the lock's callback. With no rental or provider nothing happens.
        rental?.resolveProvider()?.apply { bindView(view as? ActivityContext, this@VehicleSwitchPresenter) }
            ?.lock(false, RentalEndPresenter.RentalProcess2.SWITCH_VEHICLE) { _, _ -> switchLocked(vehicle) }
    }

    private fun switchLocked(vehicle: Vehicle) {
        // The position is read once, so the check and the request use the same value.
        val location = lastLocation
        // An online (IoT) rental switches through the online flow with the rider's position.
        val switched = if (rental?.vehicle?.isOnline == true && location != null) {
            rentalFlow.switchVehicle(rentalId, vehicle.id, location.coordinates, location.accuracy, location.time, false, switchReason)
        } else {
            rentals.switchVehicle(rentalId, vehicle.id, switchReason)
        }
        // The new vehicle's icon is shown before the server answers.
        view?.showVehicleIcon(vehicle.type)
        switched
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { switchedRental ->
                rentals.saveRental(switchedRental)
                // On success the returned rental is saved before the progress is hidden.
                view?.hideProgress()
            }
            .catchErrors { error ->
                view?.dismissDialog()
                // On failure the dialog is dismissed and the message shown, flagged by whether the
                // device is offline.
                view?.showMessage(error.message.orEmpty(), !device.isOnline())
            }
            .request()
    }

    override fun loadNextPage() {
        // Leaves the picked hub and shows every hub with a vehicle of this type.
        selectedHub = null
        selectedVehicle = null
        // Zoom 13 is wider than the 15 or 16 used elsewhere, so several hubs can be in view.
        mapView?.moveTo(lastLocation?.coordinates, animate = true, zoom = 13f)
        // A forced reload happens only when no spots are held; otherwise the card is recomputed
        // from the current ones.
        if (hubSpots.isEmpty()) loadHubs(forceRefresh = true) else showCurrentHub()
    }

    override fun refresh() {
        // With no current hub the empty state is shown and nothing is requested.
        val hubId = currentHub?.id ?: return run { view?.showEmpty() }
        vehicles.getVehiclesInHub(hubId, vehicleType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list ->
                val available = list.filter { it.isAvailable && it.id != rental?.vehicle?.id }
                // Unavailable vehicles and the rental's own vehicle are filtered out; for example,
                // a hub with 3 vehicles, one of them the current vehicle and one unavailable,
                // gives one row.
                if (available.isEmpty()) {
                    view?.setVehicleVisible(true, vehicleType)
                } else {
                    adapter.setData(available.map {
                        // The distance is measured from the last position, which may be null.
                        VehicleSelectable(it, lastLocation?.coordinates.distanceMeters(it.location), true, false, false)
                    })
                    view?.setVehicleAdapter(true, vehicleType, adapter)
                }
            }
            .catchErrors { view?.showMessage(it.message.orEmpty(), !device.isOnline()) }
            .request()
    }

    override fun canSwitchVehicle(): Boolean {
        // Back leaves the screen without switching.
        view?.hideSpinner()
        return true
    }

    /**
     * Needs a picked vehicle; declining the dialog clears the pick so the card follows the
     * location again.
     */
    override fun onSwitchConfirmed() {
        val vehicle = selectedVehicle ?: return
        view?.showConfirmDialog(vehicle.type, { switchTo(vehicle) }, { selectedVehicle = null })
    }

    override fun onBackPressed() {
        // Recentres on the rider at zoom 16, and does nothing when no position is known yet.
        lastLocation?.let { mapView?.moveTo(it.coordinates, animate = true, zoom = 16f) }
    }

    override fun onRetry() {
        // The cached hubs are invalidated before the forced reload, and the offline flag is
        // refreshed first.
        nearby.invalidate()
        view?.setOffline(!device.isOnline())
        loadHubs(forceRefresh = true)
    }

    override fun setSelectedIndex(value: Int) {
        // The value is used as the map's bottom padding.
        mapView?.updatePadding(bottom = value)
    }

    override fun rotateIcon(degrees: Int) {
        // The degrees rotate the location beam.
        mapView?.updateBeam(degrees = degrees.toFloat())
    }

    /**
     * Once the map is ready it shows the current location, allows gestures, jumps without
     * animation to the last position at zoom 15, and draws the markers.
     */
    override fun selectTab(selection: MapController) {
        mapView = selection
        selection.whenReady { map ->
            map.enableCurrentLocation(true)
            map.enableGestures(true)
            lastLocation?.let { map.moveTo(it.coordinates, animate = false, zoom = 15f) }
            showHubMarkers()
        }
    }

    /**
     * Looked up by marker identifier; an unknown id returns false and leaves the selection as it
     * was. A match selects the hub, clears the picked vehicle and returns true.
     */
    override fun isVehicleSelected(id: String?): Boolean {
        val hub = hubSpots.firstOrNull { it.identifier == id } ?: return false
        selectedHub = hub
        selectedVehicle = null
        mapView?.moveTo(hub.location, animate = true, keepZoom = true)
        showCurrentHub()
        return true
    }

    override fun onFinished() {
        // The rental ended elsewhere: nothing is left to switch.
        view?.hideSpinner()
    }

    override fun onModeChanged(newMode: RentalMode) {
        view?.setOffline(!device.isOnline())
    }

    /**
     * Picking a drop-off is handled as a tap on that hub's marker.
     */
    override fun onDropoffSelected(selectedDropoffId: String) {
        isVehicleSelected(selectedDropoffId)
    }
}
