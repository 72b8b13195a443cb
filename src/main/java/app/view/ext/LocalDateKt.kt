/*
 * Parses yyyy-MM-dd text into LocalDate and formats dates for display, showing "N/A" for a null
 * date.
 */
package app.view.ext

import app.format.DateFormatter
import duration.format.FormatterRegistry
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String.parseDate(): LocalDate? = try {
    LocalDate.parse(this, dateFormatter)
} catch (e: Exception) {
    // Any parse failure becomes null, so callers need only a null check.
    null
}

fun formatDate(
    date: LocalDate?,
    trim: Boolean = true,
    includeYear: Boolean = true,
    formatter: DateFormatter = FormatterRegistry.dateTime
) =
    date?.let {
        formatter.formatLocalDate(it, trim, includeYear)
    }.orNotAvailable()

/**
 * Fixed to Locale.ENGLISH so the device locale cannot change how this pattern parses.
 */
private val dateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH)
