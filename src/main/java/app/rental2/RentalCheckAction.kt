package app.rental2

import bike.donkey.core.android.model.Rental

class RentalCheckAction(private val card: RentalCard, private val presenter: RentalPresenter) : () -> Unit {
    override fun invoke() {
        // Does nothing when the card has no rental.
        val rental = card.rental ?: return
        // Extendable rentals go to onSyveFen; others enter the ended-rental flow.
        if (presenter.extendExperiment.shouldShowDialog(rental)) {
            presenter.onSyveFen(rental)
        } else {
            presenter.onRentalEndedFlow(rental)
        }
    }
}
