/*
 * Turns the repository's rental list into a stream of notification snapshots. While any rental is
 * unfinished, the list is paired with the rental-end controller's state and re-sent on a timer, so
 * the duration text advances. Otherwise one fixed snapshot is sent. Each pair is reduced to the
 * single unfinished rental, and its text comes from durationText and statusText. The scope holds
 * only the collection started by start(), and close() cancels it.
 */
package app.rental.notify

import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Rental
import bike.donkey.model.SyveFenState
import checks.intOrZero
import checks.longOrZero
import checks.millisToMinutes
import checks.minutesToMillis
import checks.orFalse
import clock.Clock
import app.payment.adyen.RentalEndController
import app.donkey.state.elapsedMinutes
import app.donkey.state.elapsedSeconds
import app.donkey.state.isDone
import app.donkey.state.isPickedUp
import app.donkey.state.parseStartedAt
import app.view.ext.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.flow.pollFlow
import app.rental4.MeRepository
import app.rental4.RentalRepository
import resources.StringResolver
import java.io.Closeable
import kotlin.time.Duration.Companion.minutes

class RentalNotifier(
    private val me: MeRepository,
    private val rentals: RentalRepository,
    private val strings: StringResolver,
    private val clock: Clock,
    private val syveFenBleFlow: RentalEndController,
) : Closeable {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * flatMapLatest drops the previous inner flow on every new rental list, so a stale polling
     * timer never outlives its list.
     */
    val state: Flow<RentalNotificationState> = rentals
        .observeRentals()
        .map { it.orEmpty() }
        .flatMapLatest { rentals ->
            val activeRentals = rentals.any { !it.isDone() }

            // combine emits nothing until both the timer and the controller state have produced a
            // value.
            if (activeRentals) {
                // Re-emit the rentals every minute so the displayed duration stays current.
                combine(
                    pollFlow(1.minutes.inWholeMilliseconds) { rentals },
                    syveFenBleFlow.state,
                ) { rentals, syveFenState ->
                    syveFenState to rentals
                }
            } else {
                // With no unfinished rental, one emission is enough because no duration needs
                // refreshing.
                flowOf(SyveFenState.Ended to rentals)
            }
        }
        .map { (syveFenState, rentals) ->
            val rental = rentals
                .singleOrNull { !it.isDone() }

            // The notification is hidden while ending the rental is under way, even though the
            // rental is still unfinished.
            val isActive = rental != null && !syveFenState.hasStarted
            val bikeName = rental?.vehicle?.name.orEmpty()
            val duration = rental?.let(::durationText).orEmpty()
            val rentalState = rental?.let(::statusText).orEmpty()
            val rentalId = rental?.id.intOrZero()
            val isPickedUp = rental?.isPickedUp().orFalse()
            // Locked when the repository's status has a last locked location, or when the
            // vehicle's lock reports LOCKED.
            val vehicleLocked = rental?.let { rightNow -> this@RentalNotifier.rentals.getRentalStatus(rightNow.id)?.lastLockedLocation } != null
                || rental?.vehicle?.lock?.state == Lock.State.LOCKED

            RentalNotificationState(
                isActive = isActive,
                bikeName = bikeName,
                rentalDuration = duration,
                rentalState = rentalState,
                rentalId = rentalId,
                isPickedUp = isPickedUp,
                isLocked = vehicleLocked
            )
        }

    override fun close() {
        scope.cancel()
    }

    fun start() {
        // Values are discarded; this only keeps meFlow collected until close().
        me.meFlow.launchIn(scope)
    }

    /**
     * A null result becomes an empty string at the caller.
     */
    private fun durationText(rental: Rental): String? = when {
        // During the first minute of a rental that is not a pending reservation.
        !(rental.reservation && !rental.isPickedUp()) && rental.elapsedSeconds() <= 60.0 -> strings.get(R.string.notification_validating_access)

        // This is the same pending-reservation test that statusText uses.
        rental.reservation && !rental.isDone() && !rental.isPickedUp() -> {
            val expire = rental.parseStartedAt()?.time?.let { start ->
                start + (rental.hub?.pricing?.reservation?.duration?.minutesToMillis().longOrZero())
            }

            // Remaining reservation time, rounded down to whole minutes.
            val time = expire
                ?.minus(clock.currentMillis)
                ?.millisToMinutes()
                ?.coerceAtLeast(0)
                ?.minutesToMillis()
                ?.formatDuration()

            // This is null when the start time cannot be parsed.
            time?.let { strings.getString(R.string.notifications_reservation_expired, it) }
        }

        else -> rental
            .elapsedMinutes
            .coerceAtLeast(1)
            .minutesToMillis()
            .formatDuration()
    }

    private fun statusText(rental: Rental): String = strings.get(
        if (rental.reservation && !rental.isDone() && !rental.isPickedUp()) {
            R.string.reservation_active
        } else {
            R.string.notification_receiver_in_progress
        }
    )
}

/** Ending the rental is under way: from its start until the end is uploaded; idle, cancelled, failed or ended is not. */
private val SyveFenState.hasStarted: Boolean
    get() = this is SyveFenState.Started || this is SyveFenState.CheckingLock || this is SyveFenState.WelvetecPhotoRequested ||
        this is SyveFenState.Uploading || this is SyveFenState.Uploaded
