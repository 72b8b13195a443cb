/*
 * String fallbacks: a caller-given value, or N/A for null.
 */
package app.extensions

fun String?.orElse(otherString: String): String = this ?: otherString

fun String?.orNotAvailable(): String = this ?: "N/A"
