package app.rental2

import bike.donkey.core.android.model.Rental

/**
 * Callback that refreshes the card for the rental id, if the presenter has one, and then passes
 * the stored rental to onRentalReceipt.
 */
internal class RentalUpdateAction(
    private val presenter: RentalPresenter,
    private val rentalId: Int,
    private val rental: Rental
) : () -> Unit {
    override fun invoke() {
        presenter.cardAt(rentalId)?.let(presenter::onCardUpdated)

        val updated: Rental = rental
        presenter.onRentalReceipt(updated)
    }
}
