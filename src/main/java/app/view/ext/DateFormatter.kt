package app.view.ext

import app.format.DateFormatter
import duration.format.FormatterRegistry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// ISO-8601 in UTC without milliseconds.
private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
    // No zone marker in the pattern, so the output is UTC with no offset shown.
    timeZone = TimeZone.getTimeZone("UTC")
}

// ISO-8601 in UTC with milliseconds and a literal 'Z' suffix.
private val isoMillisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun String.parseIsoDate(): Date? =
    try {
        // Only the millisecond form ending in 'Z' parses; a string in isoFormat's shape fails and
        // yields null.
        isoMillisFormat.parse(this)
    } catch (e: Exception) {
        null
    }
/**
 * Zero-based, so January is 0. A null date gives the current month.
 */
inline val Date?.monthIndex: Int
    get() = calendar.get(Calendar.MONTH)
inline val Date?.orNow: Date
    get() = this ?: Date()
val Date.isoString: String
    get() = isoFormat.format(this)

/**
 * A null receiver maps to the current time, in the device's default time zone.
 */
inline val Date?.calendar: Calendar
    get() = Calendar.getInstance().apply { time = this@calendar ?: Date() }

inline val Long.fromMillisDate: Date
    get() = Date(this)

fun Date?.formatDateWith(
    withYear: Boolean = true,
    withDay: Boolean = true,
    formatter: DateFormatter = FormatterRegistry.dateTime,
): String = this?.let { formatter.formatDate(it, withYear, withDay) } ?: "N/A"

/** The date in the default form, with year and day; null gives "N/A". */
fun Date?.formatDate(): String = formatDateWith()

fun Date?.formatDateShort(
    withYear: Boolean = true,
    formatter: DateFormatter = FormatterRegistry.dateTime,
): String = this?.let { formatter.formatDateTime(it, withYear) } ?: "N/A"

fun Date.formatIsoMillis(): String = isoMillisFormat.format(this).orNotAvailable()
fun Date?.formatTimeWith(
    formatter: DateFormatter = FormatterRegistry.dateTime,
): String = this?.let { formatter.formatTime(it) } ?: "N/A"

/** The ISO text with milliseconds; null gives the not-available text. */
fun Date?.format(): String = this?.formatIsoMillis().orNotAvailable()
