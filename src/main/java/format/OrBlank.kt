/*
 * Turns a null string into the empty string and returns any other string as it is.
 */
package format

fun String?.orBlank(): String = this ?: ""
