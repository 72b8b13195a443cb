/*
 * Parses a language tag string, such as en-US, into a Locale.
 */
package checks

import java.util.Locale

fun String.toLocale(): Locale = Locale.forLanguageTag(this) ?: Locale.getDefault()
