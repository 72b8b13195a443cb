/*
 * Callback that passes its stored rental to the presenter's onRentalReceipt.
 */
package app.rental2

import bike.donkey.core.android.model.Rental

internal class CancelRentalAction(
    private val presenter: RentalPresenter,
    private val rental: Rental
) : () -> Unit {
    override fun invoke() {
        presenter.onRentalReceipt(rental)
    }
}
