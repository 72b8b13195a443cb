/*
 * Derives a rental's state, type, dates and time accounting from its raw fields. Elapsed seconds
 * feed whole minutes, and subtracting free minutes from those gives paid minutes, which
 * theft-insurance minutes build on. Pickup detection also consults the stored rental status
 * through RentalStatusProvider.
 */
package app.donkey.state

import app.format.DateFormatter
import bike.donkey.core.android.model.Rental
import checks.longOrZero
import checks.orFalse
import clock.Clock
import kotlin.math.ceil

val Rental.state get() = Rental.State.fromEntry(stateValue.orEmpty())

val Rental.type get() = Rental.Type.fromEntry(typeValue.orEmpty())

val Rental.pickedUpAtDate get() = pickupAt?.let { DateFormatter.parse(it) }

val Rental.startedAtDate get() = startedAt?.let { DateFormatter.parse(it) }

val Rental.finishedAtDate get() = finishedAt?.let { DateFormatter.parse(it) }

fun Rental.parseStartedAt() = startedAtDate

fun Rental.isDone() = state in listOf(Rental.State.FINISHED, Rental.State.CANCELLED)

/**
 * True once there is a pickup time, the stored status records an unlock, or the rental is
 * finished; a missing status counts as never unlocked.
 */
fun Rental.isPickedUp() =
    pickedUpAtDate != null || RentalStatusProvider.getRentalStatus(id)?.everUnlocked.orFalse() ||
            state === Rental.State.FINISHED

/**
 * Whole seconds from the start (pickup for reservations) until the finish, or until now while running.
 */
fun Rental.elapsedSeconds(): Double {
    val endTime = finishedAtDate?.time ?: Clock.currentMillis
    val startTime = when {
        reservation -> pickedUpAtDate?.time
        else -> startedAtDate?.time
    }

    if (startTime != null) {
        // Integer division truncates, so 90500 ms gives 90 seconds.
        val seconds = (endTime - startTime) / 1000
        return seconds.toDouble()
    }
    return 0.0
}

/**
 * Rounds up, so 61 seconds counts as 2 minutes.
 */
val Rental.elapsedMinutes
    get() = ceil(elapsedSeconds() / 60).toLong()

val Rental.freeMinutes
    get() = (freeTime?.minutes.longOrZero()) + (evleRix?.duration.longOrZero())

val Rental.paidMinutes
    get() = (elapsedMinutes - freeMinutes).takeIf { it >= 0 && state != Rental.State.CANCELLED } ?: 0L

val Rental.theftInsuranceMinutes
    get() = evleRix?.run { duration + paidMinutes } ?: elapsedMinutes

fun List<Rental>?.chatNote() =
    takeUnless { it.isNullOrEmpty() }?.joinToString(separator = "\n\n") { it.chatNote() }

fun Rental.chatNote() = """
        Rental ID: $id
        Vehicle Type: ${vehicle?.type?.entry}
        Vehicle Name: ${vehicle?.name}
    """.trimIndent()
