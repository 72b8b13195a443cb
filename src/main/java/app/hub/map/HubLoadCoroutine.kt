/*
 * Loads the hub spot for a searched vehicle and, on success, makes it the presenter's selection
 * and moves the map to it. It marks the search started, shows a progress message, fetches through
 * the hub repository, then hides progress on either outcome before handing the result to
 * handleResult. The lambda given to handleResult reports the error, clears the pending deep-link
 * bike, updates the route from the map center and bounds, and tracks the failure. On success the
 * deep-link bike is cleared only once the map move finishes.
 */
package app.hub.map

import app.donkey.state.VehicleSearch
import app.network.result.CallResult
import checks.orFalse
import events.event

internal class HubLoadCoroutine(
    private val search: VehicleSearch,
    private val presenter: HubMapPresenter
) {
    suspend fun run() {
        // Set before fetching, so the search counts as begun even if the request fails.
        search.hasStarted = true
        val fragment = presenter.getMapFragment()
        fragment?.showProgress(message = presenter.getStrings().get(R.string.scan_progress_retrieving_info))
        val result = presenter.hubRepository.fetchHubSpot(search.vehicleId.toString())
        if (result is CallResult.Success) {
            val (hub, vehicles) = result.data
            // Keeps the hub's existing vehicle list when the response carries none.
            hub.vehicleList = vehicles ?: hub.vehicleList
            presenter.setSelectedSpot(hub)
            // Re-reads the spot at the selected index after setSelectedSpot; the refresh runs only
            // when that slot is non-null.
            val spot = presenter.hubSpots[presenter.getSelectedIndex()]
            if (spot != null) {
                presenter.refreshSpot(spot)
            }
            presenter.setSelectedHubId(hub.identifier)
            presenter.setSelectedVehicleRef(search.vehicleId.event)
            val map = presenter.map
            // Moves to the hub at zoom 17; the callback then clears the deep-link bike and
            // re-zooms to the visible bounds.
            map?.moveTo(hub.location, true, false, 17.0f) {
                presenter.deepLinkHandler.bike = null
                val bounds = presenter.map?.getBounds()
                if (bounds != null) {
                    presenter.zoomToBounds(bounds, presenter.map?.isLocationEnabled().orFalse(), true)
                }
            }
            val analytics = presenter.getAnalytics().getRental()
            // Null when no vehicles came back or none matches the searched id.
            val selectedVehicle = vehicles?.firstOrNull { it.id == search.vehicleId }
            analytics.trackHubSpotLoaded(hub, selectedVehicle)
        }
        // Runs after both outcomes, so the progress indicator is hidden whether or not the fetch
        // succeeded.
        presenter.getMapFragment()?.showProgress(false)
        presenter.handleResult(result) {
            presenter.handleError(it)
            presenter.deepLinkHandler.bike = null
            val center = presenter.map?.getMapCenter()
            presenter.updateRoute(center, presenter.map?.getBounds())
            presenter.getAnalytics().getRental().trackHubSpotLoadFailed(search.vehicleId)
        }
    }
}
