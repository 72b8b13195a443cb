/*
 * Handles a fresh location fix for one hub spot. It measures the distance from the fix to the spot
 * and then takes one of two paths. It either proceeds with the spot at once, or it shows the spot
 * with its distance and proceeds only if the user taps continue. Both proceeding paths hand the
 * same onDone callback to presenter.proceedWithSpot.
 */
package app.hub.map

import app.dropoff.distanceMeters
import analytics.ButtonClick
import analytics.funnelOf
import app.view.ext.formatDistance
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.LocationUpdate

internal class LocationUpdateHandler (
  private val spot: HubSpot,
  private val presenter: HubMapPresenter,
  private val index: Int,
  private val type: VehicleType,
  private val onDone: () -> Unit
): (LocationUpdate.New) -> Unit {

  fun onLocationUpdate(location: LocationUpdate.New) {

    val distanceToSpot = location.coordinates.distanceMeters(spot.location)

    // Spots within 600 m are used right away
    val spotSelected = when {
      distanceToSpot <= 600L -> null
      // For example, a spot 1,200 m away gives 1200 when shouldRetarget is true, so the spot is
      // shown for confirmation. When shouldRetarget is false it gives null and the spot is used
      // directly.
      presenter.shouldRetarget(spot, index, type, distanceToSpot, location) -> distanceToSpot
      else -> null
    }

    spotSelected?.let {
      presenter.analytics.hubEvents().trackSpotSelected(spot, index, presenter.funnelState.funnelOf())
      presenter.mapView?.showSpot(
        index,
        distance = it.formatDistance(),
        continueAction = {
          presenter.analytics.hubEvents().trackButtonClick(ButtonClick.CONTINUE, presenter.funnelState.funnelOf())
          presenter.proceedWithSpot(spot, index, type, onDone)
        },
        cancelAction = {
          presenter.analytics.hubEvents().trackButtonClick(ButtonClick.BACK_TO_MAP, presenter.funnelState.funnelOf())
        }
      )
    }

    // A null selection, from a near spot or a declined retarget, proceeds without asking the user.
    when (spotSelected) {
      null -> presenter.proceedWithSpot(spot, index, type, onDone)
    }
  }

  override fun invoke(p1: LocationUpdate.New) {
    onLocationUpdate(p1)
  }
}
