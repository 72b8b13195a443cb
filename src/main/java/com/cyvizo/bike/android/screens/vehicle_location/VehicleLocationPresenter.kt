/*
 * Lets a rider pin where a rented vehicle was left, then ends the rental at that point or shows a
 * fee dialog when the pin is outside a dropoff. Construction starts a request for dropoff hub
 * spots. When the map is ready, one location fetch centers the map. A location-state subscription
 * started on each resume drives the beam and is disposed in clearResources. Every map call goes
 * through the nullable mapView, so attachMapView must run before the map callbacks have any
 * effect. Confirming converts the screen centre to coordinates and checks them against the cached
 * hub spots.
 */
package com.cyvizo.bike.android.screens.vehicle_location

import android.graphics.Point
import android.os.Bundle

import app.rental4.NearbyRepository
import app.rental4.RentalRepository

import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource

import app.dialogs2.showLostVehicleFeeDialog
import app.donkey.state.singularName
import app.dropoff.LocationSource
import app.dropoff.distanceMeters
import app.dropoff.doOnError as doOnLocationError
import app.dropoff.doOnNew
import app.dropoff.doOnNewSingle
import app.dropoff.doOnNotAllowed
import app.dropoff.nearestDropoff
import app.dropoff.nearestDropoffForEmergency
import app.map.MapController
import app.rx.subscribeAll

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.getRelocationFeeFor
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate

import checks.intOrMinusOne
import checks.isNotNull

import clock.Clock

import com.cyvizo.bike.android.screens.support.SupportNavigator

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.withTimeoutOrNull

class VehicleLocationPresenter(
        private val rentalId: Int,
        private val rentals: RentalRepository,
        private val locations: LocationSource,
        private val clock: Clock,
        private val tracking: AnalyticsTrackers,
        private val nearby: NearbyRepository
) : VehicleLocationNavigator.VehicleLocationPresenter() {

    /**
     * Assigned only in attachMapView; until then every mapView?. call in this class does nothing.
     */
    var mapView: MapController? = null
        private set
    /**
     * Kept so a new subscription, or clearResources, can dispose the previous one first.
     */
    private var locationSubscription: Disposable? = null
    /**
     * Replaced when the init request succeeds; before that, confirming checks the pin against an
     * empty list.
     */
    private var hubSpots: List<HubSpot> = emptyList()

    /**
     * Both are read from the repositories on every access instead of being cached, and either may
     * be null.
     */
    private val rental get() = rentals.getRental(rentalId)
    private val rentalStatus get() = rentals.getRentalStatus(rentalId)

    /**
     * A missing hub or account id is passed as -1 through intOrMinusOne. The result is stored on
     * the main thread, where the other methods read hubSpots.
     */
    init {
        (nearby.getDropoffHubSpots(rental?.hub?.accountId.intOrMinusOne(), rental?.vehicle?.type, forceRefresh = true)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess { hubSpots = it }
                .catchErrors()
        ).request()
    }

    private fun fetchLocationUpdate() {
        // Called when the map becomes ready, and again after the rider grants permission or
        // resolves a location error. A refusal falls back to centerMapOn with its default
        // location.
        runFlow {
            // Falls back to the default position when no location arrives within two seconds
            val lastLocationUpdate = withTimeoutOrNull(2000) {
                locations.fetchLastLocation()
            }
            // Current-location display is switched on only when a fix with coordinates arrived, so
            // a timeout passes false.
            mapView?.enableCurrentLocation(lastLocationUpdate?.coordinates.isNotNull())

            when (lastLocationUpdate) {
                // On timeout the default parameter applies: the source's cached coordinates, or
                // Coordinates() when there are none.
                null -> centerMapOn()
                is LocationUpdate.New -> centerMapOn(lastLocationUpdate.coordinates)
                LocationUpdate.NotAllowed -> view?.requestLocationPermission { granted ->
                    if (granted) fetchLocationUpdate() else centerMapOn()
                }
                is LocationUpdate.Error -> view?.handleResolutionError(lastLocationUpdate.error) { granted ->
                    if (granted) fetchLocationUpdate() else centerMapOn()
                }
            }
        }
    }

    private fun finishRentalAt(location: Coordinates, locTime: Long) {
        // Saves the location with accuracy 0 and source "manual_input", then finishes with result
        // 1. Back press and refusals finish with the default result instead.
        rentalStatus?.saveFinishedLocation(location, 0f, "manual_input", null, locTime)
        view?.finishWithResult(1)
    }

    /**
     * The default is evaluated on each call, so it reflects the coordinates current at that
     * moment.
     */
    fun centerMapOn(location: Coordinates = locations.getCoordinates() ?: Coordinates()) {
        mapView?.showVehicleAt(location, rental?.vehicle?.type.orDefaultType())
        val lastLockedLocation = rentalStatus?.lastLockedLocation
        // With a last locked location the camera jumps there at zoom 16; otherwise it jumps to the
        // given location at zoom 13.
        if (lastLockedLocation != null) {
            mapView?.moveToLocation(lastLockedLocation)
            mapView?.moveTo(lastLockedLocation, animate = false, zoom = 16f)
        }
        if (lastLockedLocation == null) mapView?.moveTo(location, animate = false, zoom = 13f)

        // After two seconds the beam is hidden in both cases, and the camera animates to the given
        // location at zoom 18.
        resourceHolder.scheduleMillis(2_000) {
            mapView?.hideBeam()
            mapView?.moveTo(location, animate = true, zoom = 18f)
            mapView?.showInfoWindowForLocationMarker()
        }
    }

    private fun getLinkResolver() {
        // Disposing first stops repeated resumes from stacking subscriptions on the same source.
        locationSubscription?.dispose()
        locationSubscription = locations.observeLocationState()
                .doOnNew {
                    mapView?.updateBeam(it.coordinates)
                }
                .doOnNotAllowed {
                    // Granting permission re-subscribes by calling this method again; refusing
                    // closes the screen, unlike the fetch path, which only recenters.
                    view?.requestLocationPermission { granted ->
                        if (granted) getLinkResolver() else view?.finishWithResult()
                    }
                }
                .doOnLocationError {
                    view?.handleResolutionError(it.error) { granted ->
                        if (granted) getLinkResolver() else view?.finishWithResult()
                    }
                }
                .subscribeAll()
    }

    private fun getAppLinkHandler() {
        // Nulling the field makes a later disposal from getLinkResolver skip the old subscription.
        locationSubscription?.dispose()
        locationSubscription = null
    }

    private fun reportPinnedLocation(isBikeInsideHub: Boolean, mapCurrentZoom: Float?, pinnedLocation: Coordinates) {
        // The zoom is truncated by toInt, so 15.8 is sent as 15.
        tracking.accountTracker.trackPinnedLocation(rental, isBikeInsideHub, "2d", mapCurrentZoom?.toInt(), pinnedLocation, rentalStatus)
    }

    override fun onResumed() {
        super.onResumed()
        // Location updates run only between resume and clearResources.
        getLinkResolver()
    }

    override fun onCreate(state: Bundle?) {
        view?.showVehicleType(rental?.vehicle?.type.orDefaultType())
        tracking.settingsTracker.run {
            showSpecifyBikeLocationView(rental)
        }

        // Gestures stay off until onMapReady turns them on.
        mapView?.whenReady { it.run {
            hideCurrentLocation()
            enableGestures(false)
            updatePadding()
            fetchLocationUpdate()
            view?.showPinMarker(rental?.vehicle?.type.orDefaultType().pinLocation)
        } }
    }

    override fun clearResources() {
        getAppLinkHandler()
        super.clearResources()
    }

    override fun onBackPressed(): Boolean {
        view?.finishWithResult()
        return true
    }

    override fun onPinPressed() {
        (locations.observeLocationUpdates()
                .doOnNewSingle { mapView?.moveTo(it.coordinates, animate = true, keepZoom = true) }
        ).request()
    }

    override fun onMapReady() {
        mapView?.run {
            setBeamAlpha(0f)
            hideDropoffMarker()
            enableGestures(true, false)
            hideProgress()
        }
    }

    override fun onCloseMapPressed() {
        mapView?.clearRoute()
    }

    override fun onMapMoved(buttonEnabled: Boolean) {
        // Every pan hides all markers; the info window is closed only when the button is disabled.
        if (!buttonEnabled) mapView?.showInfoWindowForLocationMarker(false)
        mapView?.hideAllMarkers()
    }

    override fun onHeadingChanged(degrees: Int) {
        mapView?.updateBeam(degrees = degrees.toFloat())
    }

    override fun attachMapView(mapView: MapController) {
        this.mapView = mapView
    }

    override fun onConfirmLocation(enabled: Boolean, centerPoint: Point?) {
        tracking.walletTracker.trackViewEvent(ButtonClick.SUBMIT_LOCATION, rental, FunnelSource.END_RENTAL,
                if (enabled) AnalyticsView.SPECIFY_VEHICLE_LOCATION_ENABLED else AnalyticsView.SPECIFY_VEHICLE_LOCATION_DISABLED
        )

        // If the pin is disabled, there is no centre point, or the mapView is absent, mapLocation
        // is null and only the info label is shown.
        val mapLocation = if (enabled) centerPoint?.let { mapView?.screenToCoordinates(it) } else null

        mapLocation?.let {
            // The pin is wrapped as a LocationUpdate with accuracy 0 and the current clock time,
            // so the dropoff helpers can test it.
            val locationUpdate = LocationUpdate.New(it, 0f, clock.currentMillis, false)
            // A found dropoff counts as inside a hub and ends the rental at once. That let block
            // returns Unit, so the elvis branch runs only when no dropoff is found; its lambda is
            // invoked immediately by the trailing ().
            locationUpdate.nearestDropoffForEmergency(hubSpots, rental?.vehicle?.type, false)?.let {
                val bikeInsideHub = true
                reportPinnedLocation(bikeInsideHub, mapView?.getCurrentZoom(), mapLocation)
                finishRentalAt(mapLocation, clock.currentMillis)
            } ?: {
                val bikeInsideHub = false
                reportPinnedLocation(bikeInsideHub, mapView?.getCurrentZoom(), mapLocation)
                val vehicleType = rental?.vehicle?.type.orDefaultType()
                val closestDropoff = it.nearestDropoff(hubSpots, rental?.vehicle?.type)
                // The distance to the nearest dropoff sets the relocation fee shown in the dialog.
                val meters = distanceMeters(closestDropoff?.location, it)
                val target = nearby.getAccount(rental?.hub?.accountId.intOrMinusOne())
                // orEmpty shows an empty relocation fee when none is defined. Insured and
                // uninsured lost-vehicle fees come from the same account lookup.
                view?.showLostVehicleFeeDialog(
                        relocationFee = target.getRelocationFeeFor(vehicleType, meters).orEmpty(),
                        vehicleType = vehicleType.singularName(),
                        lostVehicleFeeWithInsurance = target.getLostVehicleFee(vehicleType).insuredFee,
                        lostVehicleFeeWithoutInsurance = target.getLostVehicleFee(vehicleType).uninsuredFee,
                        endAnywaysAction = {
                            tracking.walletTracker.trackViewEvent(ButtonClick.END_ANYWAY, rental, FunnelSource.END_RENTAL, AnalyticsView.ENDING_OUTSIDE_DROPOFF)
                            finishRentalAt(it, clock.currentMillis)
                        },
                        dismissAction = {
                            tracking.walletTracker.trackViewEvent(ButtonClick.DISMISS, rental, FunnelSource.END_RENTAL, AnalyticsView.ENDING_OUTSIDE_DROPOFF)
                        },
                        moreInfoAction = {
                            view?.let { with(SupportNavigator) { it.showRelocationFee() } }
                            tracking.walletTracker.trackViewEvent(ButtonClick.MORE_INFO, rental, FunnelSource.END_RENTAL, AnalyticsView.ENDING_OUTSIDE_DROPOFF)
                        }
                )
                // This completion event is tracked when the dialog opens, before the rider picks
                // any action.
                tracking.walletTracker.trackCompletedFunnelEvent(DialogEvent.ENDING_OUTSIDE_DROPOFF, rental, FunnelSource.END_RENTAL)
            }()
        } ?: view?.showInfoLabel()
    }

}
