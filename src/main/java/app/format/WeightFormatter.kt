/*
 * Declares one operation that turns a weight in kilograms into display text.
 */
package app.format

interface WeightFormatter {
    fun formatWeight(kilograms: Double): String
}
