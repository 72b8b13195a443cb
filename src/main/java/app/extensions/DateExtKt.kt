/*
 * Convert epoch milliseconds to Date, and Date to UTC ISO-8601 text with milliseconds.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.toDate(): Date = Date(this)

/**
 * Zone is set to UTC so the literal Z holds; epoch 0 gives 1970-01-01T00:00:00.000Z.
 */
private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun Date.toIsoString(): String = isoFormat
    .format(this)
    .orNotAvailable()
