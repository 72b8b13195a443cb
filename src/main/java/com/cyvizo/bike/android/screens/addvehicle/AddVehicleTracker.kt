/*
 * Records the hub page's analytics events through AnalyticsTracker.track. Each method passes a
 * fixed event name and a block that fills properties with set and the shared put*Properties
 * helpers. A single tracker is made lazily on first use, and the four AnalyticsTrackers accessors
 * funnel(), booking(), screen() and payment() all return that same instance.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.DialogAction
import analytics.FunnelSource
import analytics.putCityProperties
import analytics.putHubProperties
import analytics.putHubSpotProperties
import analytics.putVehicleProperties
import analytics.putViewProperties
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.Coordinates
import tracking.TooltipTracking

/**
 * Events of the hub page where vehicles are picked for a booking: the screen shown and left, the
 * tooltips, the dialogs about the spot, a vehicle reported or moved, and the booking started.
 */
internal class AddVehicleTracker : AnalyticsTracker() {
    /**
     * requiresLocation is true exactly when no coordinates came in, and the latitude and longitude
     * are then left out; for example, null gives the event with requiresLocation = true and no
     * location properties.
     */
    fun trackUserLocation(coordinates: Coordinates?) = track("Hub Page User Location", requiresLocation = coordinates == null) {
        coordinates?.let {
            set("user_location_latitude", it.latitude)
            set("user_location_longitude", it.longitude)
        }
    }

    /**
     * number_of_rentals is the size of the list, so an empty list is sent as 0.
     */
    fun trackScreenShown(rentals: List<Rental>) = track("Viewed Hub Page") {
        set("number_of_rentals", rentals.size)
    }

    /**
     * Carries the same rental count as the shown event, so the two can be compared.
     */
    fun trackScreenLeft(rentals: List<Rental>) = track("Left Hub Page") {
        set("number_of_rentals", rentals.size)
    }

    /**
     * One method covers two events: dismissed true sends "Dismissed Tooltip", false sends "Clicked
     * Tooltip Action", with the same properties.
     */
    fun trackTooltip(spot: HubSpot?, noOfVehicles: Int, funnel: FunnelSource, reason: TooltipTracking.Reason, dismissed: Boolean) =
        track(if (dismissed) "Dismissed Tooltip" else "Clicked Tooltip Action") {
            putHubSpotProperties(spot, noOfVehicles)
            set("funnel", funnel.path)
            set("reason", reason.value)
        }

    fun trackVehicleProblemReport(vehicle: Vehicle, spot: HubSpot?, noOfVehicles: Int, funnel: FunnelSource) =
        track("Clicked Report Vehicle Problem") {
            putVehicleProperties(vehicle)
            putHubSpotProperties(spot, noOfVehicles)
            set("funnel", funnel.path)
        }

    /**
     * Unlike the problem report, this event always passes requiresLocation = true.
     */
    fun trackVehicleMoveRequested(vehicle: Vehicle, spot: HubSpot?, noOfVehicles: Int, funnel: FunnelSource) =
        track("Requested Vehicle Location Update", requiresLocation = true) {
            putVehicleProperties(vehicle)
            putHubSpotProperties(spot, noOfVehicles)
            set("funnel", funnel.path)
        }

    fun trackMisplacedSpotShown(spot: HubSpot, noOfVehicles: Int, funnel: FunnelSource) =
        track("Viewed Misplaced Spot Dialog") {
            putHubSpotProperties(spot, noOfVehicles)
            set("funnel", funnel.path)
        }

    fun trackMisplacedSpotAction(action: DialogAction, funnel: FunnelSource) = track("Clicked Misplaced Spot Dialog") {
        set("action", action.label)
        set("funnel", funnel.path)
    }

    fun trackNearbyHubSuggested(spot: HubSpot, noOfVehicles: Int, funnel: FunnelSource) =
        track("Viewed Nearby Hub Dialog", requiresLocation = true) {
            putHubSpotProperties(spot, noOfVehicles)
            set("funnel", funnel.path)
        }

    /**
     * The only event here sent with isFunnelEvent = true; the city is passed as given, including
     * null.
     */
    fun trackBookingStarted(spot: HubSpot, noOfVehicles: Int, vehicleType: VehicleType, city: City?, funnel: FunnelSource) =
        track("Started Booking", isFunnelEvent = true) {
            putHubSpotProperties(spot, noOfVehicles)
            putCityProperties(city)
            set("vehicle_type", vehicleType.entry)
            set("funnel", funnel.path)
        }

    /**
     * Describes the hub with putHubProperties rather than a spot, together with the view it was
     * shown on.
     */
    fun trackPaymentMethodRequired(funnel: FunnelSource, view: AnalyticsView, hub: Hub, noOfVehicles: Int) =
        track("Viewed Payment Method Required") {
            putViewProperties(view)
            putHubProperties(hub, noOfVehicles)
            set("funnel", funnel.path)
        }
}

/**
 * Created on first access through any of the accessors below; Kotlin's default lazy initialisation
 * is synchronized, so every accessor gets the same object.
 */
private val addVehicleTracker by lazy { AddVehicleTracker() }

/** The hub page's events, under the names the presenter asks the trackers for them. */
internal fun AnalyticsTrackers.funnel() = addVehicleTracker

/**
 * Returns the same instance as funnel(), so the booking events share one tracker.
 */
internal fun AnalyticsTrackers.booking() = addVehicleTracker

internal fun AnalyticsTrackers.screen() = addVehicleTracker

internal fun AnalyticsTrackers.payment() = addVehicleTracker
