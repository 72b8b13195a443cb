package app.rental2

import bike.donkey.core.android.model.Rental

/**
 * Stateless updater that sets a rental's stateValue to the CANCELLED entry, changing the rental in
 * place.
 */
object CancelRentalUpdater : (Rental) -> Unit {
    private fun markCancelled(rental: Rental) {
        rental.stateValue = Rental.State.CANCELLED.entry
    }

    override fun invoke(rental: Rental) {
        markCancelled(rental)
    }
}
