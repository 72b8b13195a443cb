/*
 * Handles a failed vehicle add as a function value: it shows the generic error dialog, clears the
 * deeplink's pending vehicle and tracks the vehicle as not added.
 */
package com.cyvizo.bike.android.screens.addvehicle

import app.dialogs.showGenericErrorDialogWithDefaults
import app.donkey.state.VehicleSearch

internal class AddVehicleErrorHandler(
    private val presenter: AddVehiclePresenter,
    private val vehicleSearch: VehicleSearch,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // With no attached view only the dialog is skipped, and the later steps still run.
        presenter.view?.showGenericErrorDialogWithDefaults(
            message = presenter.strings.getString(2131820549),
        )

        presenter.deeplink.setPendingVehicle(null)

        presenter.tracking.rentalTracker().trackVehicleNotAdded(
            vehicleId = vehicleSearch.vehicleId,
        )
    }
}
