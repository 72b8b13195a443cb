/*
 * Converts durations to milliseconds after truncating with toLong; millisToMinutes rounds, so
 * 90000 gives 2.
 */
package checks

import kotlin.math.roundToLong

fun Number.daysToMillis(): Long = toLong() * 86400000L
fun Number.minutesToMillis(): Long = toLong() * 60000L
fun Number.secondsToMillis(): Long = toLong() * 1000L
fun Number.millisToMinutes(): Long = (toDouble() / 60000.0).roundToLong()
