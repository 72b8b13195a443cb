/*
 * Nullable number fallbacks: max float, a caller default, or zero.
 */
package app.extensions

fun Float?.floatOrMax(): Float = this ?: Float.MAX_VALUE

fun Int?.intOrDefault(other: Int): Int = this ?: other

fun Long?.longOrZero(): Long = this ?: 0
