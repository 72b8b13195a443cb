package state

import bike.donkey.core.android.model.Rental
import checks.longOrZero
import clock.Clock
import java.time.OffsetDateTime
import kotlin.math.ceil

/**
 * A rental's state and minutes as the notification schedule reads them.
 */
fun Rental.getRentalState(): Rental.State = Rental.State.fromEntry(stateValue.orEmpty())

/** The rental's free time plus a day deal's duration. */
fun totalFreeMinutes(rental: Rental): Long =
    rental.freeTime?.minutes.longOrZero() + rental.evleRix?.duration.longOrZero()

/** Started minutes from the start (pickup for reservations) until the finish, or until now while running. */
fun elapsedMinutes(rental: Rental): Long {
    val start = (if (rental.reservation) rental.pickupAt else rental.startedAt)?.let(::millisOf) ?: return 0L
    val end = rental.finishedAt?.let(::millisOf) ?: Clock.currentMillis
    return ceil((end - start) / 1000 / 60.0).toLong()
}

private fun millisOf(date: String): Long? = runCatching { OffsetDateTime.parse(date).toInstant().toEpochMilli() }.getOrNull()
