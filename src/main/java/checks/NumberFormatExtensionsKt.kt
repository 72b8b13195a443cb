/*
 * Copies a NumberFormat through clone, so the copy can be changed separately.
 */
package checks

import java.text.NumberFormat

fun NumberFormat.cloneFormat(): NumberFormat = clone() as NumberFormat
