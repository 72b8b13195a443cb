package app.hub.map

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackers
import analytics.ButtonClick
import analytics.Funnel
import analytics.putFunnel
import analytics.putHubSpotProperties
import analytics.putVehicleProperties
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Vehicle

/**
 * Events of the hub map: a far hub picked on the map and the buttons of its dialog, and the hub of
 * a linked vehicle loaded or not.
 */
internal class HubMapTracker : AnalyticsTracker() {
    fun trackSpotSelected(spot: HubSpot, index: Int, funnel: Funnel) =
        track("Selected Hub Spot", requiresLocation = true) {
            putHubSpotProperties(spot, spot.current)
            set("hub_index", index)
            putFunnel(funnel)
        }

    fun trackButtonClick(click: ButtonClick, funnel: Funnel) = track(click.label) {
        putFunnel(funnel)
    }

    fun trackHubSpotLoaded(spot: HubSpot, vehicle: Vehicle?) = track("Loaded Hub Spot") {
        putHubSpotProperties(spot, spot.vehicleList?.size)
        putVehicleProperties(vehicle)
    }

    fun trackHubSpotLoadFailed(vehicleId: Int) = track("Failed Loading Hub Spot", isError = true) {
        set("vehicle_id", vehicleId)
    }
}

private val hubMapTracker by lazy { HubMapTracker() }

/** The hub map's events, as the hub-map helpers ask the trackers for them. */
internal fun AnalyticsTrackers.hubEvents() = hubMapTracker

internal fun AnalyticsTrackers.getRental() = hubMapTracker
