/*
 * Chains the rental-ending screens on whichever view is attached and tracks in one flag whether
 * that chain is in progress. Each entry point sets the flag before showing its screen; a result
 * code other than 1 clears it and stops the chain, while 1 moves to the next step, and the receipt
 * clears it before invoking the success callback. With no view attached, nothing is shown and the
 * flag stays set until a later flow clears it.
 */
package app.payment.adyen

import app.core2.ActivityContext
import app.delegates.messageFactory
import app.rental4.RentalRepository
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.syvefen.SyveFenScreen
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator

/**
 * Shows the screens involved in ending a rental on the attached view:
 * - ReceiptScreen, after which the end rental success callback is invoked.
 * - SyveFenScreen, followed by the receipt when it returns result code 1.
 * - VehicleLocationNavigator, followed by the SyveFenScreen when it returns result code 1.
 */
class SyveFenPresenter(
    private val rentals: RentalRepository,
) : SyveFenActions {

    private var view by messageFactory<ActivityContext?>()
    private var endingRental = false

    override fun isEndingRental(): Boolean = endingRental

    override fun attachView(view: ActivityContext?) {
        this.view = view
    }

    override fun clearView() {
        view = null
    }

    override fun showReceipt(rentalId: Int, onSyveFenSuccess: () -> Unit) {
        endingRental = true
        view?.let {
            // Both callback values are ignored, so whatever result the receipt reports leads to
            // the success callback.
            with(ReceiptScreen) { it.show(rentalId, false) { _, _ ->
                endingRental = false
                onSyveFenSuccess()
            } }
        }
    }

    override fun syveFen(rentalId: Int, withVehicle: Boolean, onSyveFenSuccess: () -> Unit) {
        endingRental = true
        view?.let {
            RiderActivity.showScreen(it, SyveFenScreen(rentalId, withVehicle)) { resultCode, _ ->
                if (resultCode == 1) {
                    // Re-entering showReceipt sets the flag again, so it stays true through the
                    // hand-off.
                    showReceipt(rentalId, onSyveFenSuccess)
                } else {
                    endingRental = false
                }
            }
        }
    }

    override fun showVehicleLocation(
        rentalId: Int,
        withVehicle: Boolean,
        onSyveFenSuccess: () -> Unit,
    ) {
        endingRental = true
        view?.let {
            VehicleLocationNavigator.showVehicleLocation(it, rentalId) { resultCode, _ ->
                if (resultCode == 1) {
                    syveFen(rentalId, withVehicle, onSyveFenSuccess)
                } else {
                    endingRental = false
                }
            }
        }
    }
}
