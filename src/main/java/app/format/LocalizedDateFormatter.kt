/*
 * Turns Date values and java.time values into text for the locale derived from the given language.
 * Date values go through SimpleDateFormat patterns with full month names. LocalDate uses
 * DateTimeFormatter patterns with abbreviated month names, and LocalTime uses the locale's short
 * time style. Both paths catch any exception and return an empty string. formatDateTime joins the
 * date and the 24-hour time with a space.
 */
package app.format

import checks.toLocale
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.TemporalAccessor
import java.util.Date

class LocalizedDateFormatter(private val language: String) : DateFormatter {
    /**
     * Always renders 24-hour hours and minutes, whatever the locale's own time style; only
     * formatLocalTime follows the locale's short style.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", language.toLocale())
    private val dayMonthYearFormat = SimpleDateFormat("d MMMM yyyy", language.toLocale())
    private val dayMonthFormat = SimpleDateFormat("d MMMM", language.toLocale())
    private val monthYearFormat = SimpleDateFormat("MMMM yyyy", language.toLocale())

    // date & time formats
    private val timeShortFormatter = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(language.toLocale())
    private val dayMonthFormatter = DateTimeFormatter
        .ofPattern("d MMM")
        .withLocale(language.toLocale())
    private val monthYearFormatter = DateTimeFormatter
        .ofPattern("MMM yyyy")
        .withLocale(language.toLocale())
    private val dayMonthYearFormatter = DateTimeFormatter
        .ofPattern("d MMM yyyy")
        .withLocale(language.toLocale())

    private fun formatWith(format: SimpleDateFormat, date: Date): String {
        return try {
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatTemporal(formatter: DateTimeFormatter, accessor: TemporalAccessor): String {
        return try {
            formatter.format(accessor)
        } catch (e: Exception) {
            ""
        }
    }

    // date & time
    override fun formatDate(date: Date, withYear: Boolean, withDay: Boolean): String {
        // withYear is checked first, so withYear false keeps the day even when withDay is also
        // false. Only withYear true with withDay false gives month and year, and both true gives
        // day, month and year.
        val format = when {
            !withYear -> dayMonthFormat
            !withDay -> monthYearFormat
            else -> dayMonthYearFormat
        }
        return formatWith(format, date)
    }

    override fun formatDayOfWeek(dayOfWeek: DayOfWeek): String {
        return dayOfWeek.getDisplayName(TextStyle.FULL, language.toLocale())
    }

    override fun formatTime(date: Date): String {
        return formatWith(timeFormat, date)
    }

    override fun formatDateTime(date: Date, withYear: Boolean): String {
        // formatDate runs with its default withDay true, so the date part always has a day. With
        // withYear false and an English locale, the result reads like "5 March 14:30".
        return "${formatDate(date, withYear = withYear)} ${formatTime(date)}"
    }

    override fun formatLocalDate(date: LocalDate, withYear: Boolean, withDay: Boolean): String {
        // Same precedence as formatDate, but the patterns use abbreviated month names.
        val format = when {
            !withYear -> dayMonthFormatter
            !withDay -> monthYearFormatter
            else -> dayMonthYearFormatter
        }
        return formatTemporal(format, date)
    }

    override fun formatLocalTime(time: LocalTime): String {
        return formatTemporal(timeShortFormatter, time)
    }

    companion object
}
