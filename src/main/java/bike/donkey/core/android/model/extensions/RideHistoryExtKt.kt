/*
 * Derives ride history durations and display strings, and sums costs per currency. A rental
 * duration is rounded up to whole minutes and returned in milliseconds, while a booking duration
 * is treated as minutes.
 */
package bike.donkey.core.android.model.extensions

import app.view.ext.formatDuration
import app.view.ext.orNotAvailable
import bike.donkey.core.android.model.Cost
import bike.donkey.core.android.model.RideHistory
import checks.joinWithPlus
import checks.minutesToMillis
import kotlin.math.ceil

val RideHistory.Rental.duration: Long?
    get() {
        // The properties are copied to locals so that the null checks below smart-cast them.
        val endTime = endTime
        val startTime = startTime

        if (endTime == null || startTime == null) {
            return null
        }

        // Rounds the rental time up to whole minutes
        val milliseconds = (endTime.time - startTime.time).toFloat()
        // For example, 61,000 ms is about 1.017 minutes, which rounds up to 2 and is returned as
        // 120,000 ms.
        val timeRoundedUp = ceil(milliseconds.div(60 * 1000)).toLong()

        return timeRoundedUp.minutesToMillis()
    }

/**
 * Converts the booking's minute count to milliseconds before formatting it.
 */
val RideHistory.Booking.durationFormatted: String
    get() = duration.minutesToMillis().formatDuration()

val List<Cost>.formatted: String
    get() = joinWithPlus { it.formatted }

/**
 * Groups by currency code and adds the amounts from zero, as the charge total does; an empty list
 * gives an empty list.
 */
val List<Cost>.totalByCurrency: List<Cost>
    get() = groupBy { charge ->
        charge.currencyCode
    }.map { entry ->
        val sum = entry.value.fold(0L.toBigDecimal()) { acc, next -> acc + next.amount }
        Cost(
            amount = sum,
            currencyCode = entry.key
        )
    }

/**
 * A missing start or end time gives the not-available text instead of a duration.
 */
val RideHistory.Rental.durationFormatted: String
    get() = duration?.formatDuration().orNotAvailable()
