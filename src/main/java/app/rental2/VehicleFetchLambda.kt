/*
 * Fetches the hub for a searched vehicle id while a progress dialog is shown. It then either
 * selects that hub or shows a no-vehicle error. Finally it dismisses the dialog and passes the
 * call result to the map error handler.
 */
package app.rental2

import app.dialogs.dismissDialog
import app.dialogs.showProgressDialogRes
import app.donkey.state.VehicleSearch
import app.network.result.CallResult
import kotlinx.coroutines.flow.first

internal class VehicleFetchLambda(
    private val vehicleSearch: VehicleSearch,
    private val presenter: RentalPresenter
) {
    suspend operator fun invoke() {
        // The flag is set before the fetch, so the search stays marked as started whatever the
        // fetch returns.
        vehicleSearch.hasStarted = true
        presenter.viewState?.let {
            it.showProgressDialogRes(R.string.vehicle_available_searching)
        }

        val result = presenter.hubRepository.fetchHubSpot(vehicleSearch.vehicleId.toString())
        if (result is CallResult.Success) {
            val hubSpot = result.data.first
            val vehicleRange = result.data.second

            // The hub is only selected when it belongs to the current account
            if (hubSpot.accountId == presenter.currentAccountId &&
                presenter.observeRentalActions().first().isVisible
            ) {
                // A non-null vehicle range replaces the hub's vehicle list, and a null one keeps
                // the existing list.
                hubSpot.vehicleList = vehicleRange ?: hubSpot.vehicleList

                presenter.onHubSpotSelected(hubSpot, vehicleSearch.vehicleId)
            } else {
                // This branch runs when the hub belongs to another account or when the first value
                // of observeRentalActions is not visible.
                presenter.viewState?.showErrorMessage(
                    presenter.stringResolver.getString(R.string.map_find_nearby_hub_no_vehicle)
                )
            }
        }

        presenter.viewState?.let {
            it.dismissDialog()
        }
        // The handler runs for every result, success included, after the dialog closes. A failed
        // fetch gets no other handling in this method.
        presenter.withErrorHandler(result, presenter.MapErrorHandler())
    }
}
