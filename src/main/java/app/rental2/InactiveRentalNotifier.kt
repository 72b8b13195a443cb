/*
 * Finds the earliest deadline among rentals that are neither picked up nor done, then suspends
 * until that time. If that rental is still open afterwards, it is marked cancelled locally, a
 * dialog explains why, and the store is asked to cancel it. Each call handles one rental at most.
 */
package app.rental2

import app.dialogs.showSimpleMessageDialogWithDefaults
import app.donkey.state.isDone
import app.donkey.state.isPickedUp
import app.donkey.state.parseStartedAt
import bike.donkey.core.android.model.Rental
import clock.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await

internal class InactiveRentalNotifier(
    private val rentals: List<Rental>,
    private val presenter: RentalPresenter
) {
    suspend operator fun invoke() {
        val nextCountdown = rentals
            .asSequence()
            .filter { rental -> !rental.isPickedUp() && !rental.isDone() }
            .mapNotNull { rental ->
                val startTime = rental.parseStartedAt()

                if (startTime != null) {
                    // The deadline is the start time in milliseconds plus the presenter's allowed
                    // duration. For example, a start of 1,000,000 with a duration of 900,000 gives
                    // 1,900,000.
                    rental.id to startTime.time + presenter.onRentalDurationMillis(rental)
                } else {
                    null
                }
            }
            .sortedWith(RentalTimeComparator())
            .firstOrNull()

        // There is no deadline when every rental is picked up, done or has no parseable start
        // time, and then nothing happens.
        if (nextCountdown == null) {
            return
        }

        // A deadline already in the past gives a negative difference, which is clamped to 0 so the
        // code goes on at once.
        val delayMillis = (nextCountdown.second - Clock.cachedTime).coerceAtLeast(0L)
        delay(delayMillis)

        // The rental is read again after the wait because its state may have changed in the
        // meantime. A null lookup ends the call without doing anything.
        presenter.rentalStore.getRental(nextCountdown.first)?.let { rental ->
            if (rental.isPickedUp() || rental.isDone()) {
                return
            }

            presenter.rentalStore.updateRental(rental.id, CancelRentalUpdater)

            // A paid reservation and a prebooking use different messages, and both messages are
            // filled in with the vehicle name or an empty string.
            val messageResId = if (rental.getPaidReservation()) {
                R.string.reservation
            } else {
                R.string.prebooking
            }
            presenter.viewState?.let {
                it.showSimpleMessageDialogWithDefaults(
                    message = presenter.stringResolver.getString(messageResId, rental.vehicle?.name.orEmpty()),
                    dismissAction = CancelRentalAction(presenter, rental)
                )
            }

            val single = presenter.rentalStore.cancelRental(nextCountdown.first, "inactive_rental", null)
                .doOnError(ActivationFailureHandler(presenter, nextCountdown.first))
            // A failed cancel call is caught here and does not propagate. The doOnError handler
            // has already scheduled a cancellation for this rental id.
            runCatching { single.await() }
        }
    }
}
