/*
 * Submits a vehicle search: marks it consumed and shows a progress dialog while the hub spot is
 * fetched by vehicle id. If the fetched spot's account matches the presenter's, the spot is
 * selected and the add is tracked; otherwise an error dialog is shown and a failure is tracked.
 * The dialog is dismissed before the result goes to presenter.handleResult, which gets an
 * AddVehicleErrorHandler for failures.
 */
package com.cyvizo.bike.android.screens.addvehicle

import app.dialogs.dismissDialog
import app.dialogs.showGenericErrorDialogWithDefaults
import app.dialogs.showProgressDialog
import app.network.result.CallResult
import app.donkey.state.VehicleSearch

/** Looks up the searched vehicle's hub spot and selects it when it belongs to the current account. */
internal class AddVehicleSubmitTask(
    private val vehicleSearch: VehicleSearch,
    private val presenter: AddVehiclePresenter,
) {

    suspend fun submit() {
        // Marked consumed before the fetch, so it stays consumed even when the call fails.
        vehicleSearch.setConsumed(true)

        presenter.view?.showProgressDialog(2131952693)

        val deferred = presenter.hubsRepository.fetchHubSpot(
            identifier = vehicleSearch.vehicleId.toString(),
        )

        if (deferred is CallResult.Success) {
            val (hubSpot, vehicles) = deferred.data

            if (hubSpot.accountId == presenter.accountId) {
                // A null vehicle list in the response keeps the spot's existing list instead of
                // clearing it.
                hubSpot.vehicleList = vehicles ?: hubSpot.vehicleList

                presenter.onHubSelected(
                    hubSpot = hubSpot,
                    vehicleId = vehicleSearch.vehicleId,
                )

                presenter.tracking.rentalTracker().trackVehicleAdded(
                    spot = hubSpot,
                    vehicle = vehicles?.firstOrNull { vehicle -> vehicle.id == vehicleSearch.vehicleId },
                    purpose = presenter.rental.purpose(),
                )
            } else {
                presenter.view?.showGenericErrorDialogWithDefaults(
                    message = presenter.strings.getString(2131820549),
                )

                presenter.tracking.rentalTracker().trackVehicleNotAdded(
                    vehicleId = vehicleSearch.vehicleId,
                )
            }
        }

        presenter.view?.dismissDialog()

        presenter.handleResult(
            deferred = deferred,
            error = AddVehicleErrorHandler(
                presenter = presenter,
                vehicleSearch = vehicleSearch,
            )::invoke,
        )
    }
}
