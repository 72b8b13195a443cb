/*
 * Formats millisecond durations through the shared duration formatter and splits them into
 * labelled day, hour and minute parts.
 */
package app.view.ext

import bike.donkey.core.R
import duration.format.FormatterRegistry

/**
 * Full uses formatDuration and compact uses formatCompactDuration, both with no cap on the number
 * of components.
 */
inline fun Long.formatElapsed(full: Boolean = true): String = if (full) formatFull() else formatCompact()

fun Long.formatCompact(limitComponents: Int = Int.MAX_VALUE): String =
    FormatterRegistry.duration.formatCompactDuration(this, limitComponents)

fun Long.formatFull(limitComponents: Int = Int.MAX_VALUE): String =
    FormatterRegistry.duration.formatDuration(this, limitComponents)

fun Long.formatVerbose(limitComponents: Int): String =
    FormatterRegistry.duration.formatRelativeDuration(this, limitComponents)

/**
 * Splits this duration in milliseconds into day, hour and minute parts; zero days or hours yield `null`.
 */
fun Long.splitIntoParts(): Array<Pair<String, String>?> {
    // For example, 90_061_000 gives 1 day, 1 hour and 1 minute, and the leftover second is
    // dropped.
    val days = this / 86_400_000L
    val hours = (this % 86_400_000L) / 3_600_000L
    val minutes = (this % 3_600_000L) / 60_000L
    // The minutes pair is always present, even when it is 0.
    return arrayOf(
        days.takeIf { it > 0L }?.let { it.toString() to R.string.days_short.stringOrEmpty() },
        hours.takeIf { it > 0 }?.let { it.toString() to R.string.hours_short.stringOrEmpty() },
        minutes.toString() to R.string.minutes_short.stringOrEmpty(),
    )
}
