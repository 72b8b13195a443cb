package app.view.ext

import app.format.DateFormatter
import duration.format.FormatterRegistry
import java.time.DayOfWeek

/**
 * Formats this day of week using the given [formatter], or the not-available placeholder when null.
 *
 * @param formatter The output [DateFormatter].
 * @return The formatted day of week string.
 */
fun DayOfWeek?.formatDayOfWeek(
    formatter: DateFormatter = FormatterRegistry.dateTime,
): String = this?.let(formatter::formatDayOfWeek).orNotAvailable()
