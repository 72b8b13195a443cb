/*
 * Predicate that treats a rental as open unless its state is FINISHED or CANCELLED.
 */
package app.rental2

import state.getRentalState
import bike.donkey.core.android.model.Rental

internal object OpenRentalFilter : (Rental) -> Boolean {
    override fun invoke(rental: Rental): Boolean {
        val state = rental.getRentalState()
        return state != Rental.State.FINISHED && state != Rental.State.CANCELLED
    }
}
