/*
 * Formats a LocalTime with the given formatter, showing "N/A" when the time is null.
 */
package app.view.ext

import app.format.DateFormatter
import duration.format.FormatterRegistry
import java.time.LocalTime

fun formatTime(
    time: LocalTime?,
    formatter: DateFormatter = FormatterRegistry.dateTime
): String = time?.let {
    formatter.formatLocalTime(it)
}.orNotAvailable()
