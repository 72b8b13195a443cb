package app.view.ext

import app.format.DistanceFormatter
import app.format.DurationTextFormatter
import duration.format.FormatterRegistry
import bike.donkey.core.R
import kotlin.math.roundToLong

/**
 * Converts this number to a [Long] value.
 *
 * Uses JVM numeric conversion semantics for the underlying type.
 *
 * @return The number as a [Long].
 */
inline val Number.asLong
    get() = toLong()

/**
 * Converts this duration in milliseconds to seconds with rounding to the nearest second.
 *
 * This treats the receiver as milliseconds and rounds to the nearest whole second.
 *
 * @return Seconds as a [Long], rounded to the nearest second.
 * @see roundToLong
 */
inline val Number.roundedSeconds
    get() = (toDouble() / 1_000).roundToLong()

/**
 * Formats this value into a string using the app-wide formatter registry.
 *
 * Null inputs fall back to the configured fallback string resource; non-null values are formatted with [formatter].
 *
 * @param formatter Formatter used to render the string.
 * @return Human-readable string.
 *
 * @see RentalConfigStore.fallbackResId
 */
fun Long?.formatDuration(
    formatter: DurationTextFormatter = FormatterRegistry.duration,
): String = this?.let { formatter.formatDuration(it, Int.MAX_VALUE) } ?: R.string.distance_not_available.stringOrEmpty()

/** Distance in metres as the screens show it; null gives the not-available text. */
fun Number?.formatDistance(): String =
    this?.toLong()?.let(FormatterRegistry.distance::formatDistance) ?: R.string.distance_not_available.stringOrEmpty()

@JvmName("formatDistanceOf")
fun formatDistance(meters: Number?): String = meters.formatDistance()
