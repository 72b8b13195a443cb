/*
 * Renders kilograms with two decimals in the default locale, placed into a template that defaults
 * to "%s kg".
 */
package app.format

class KilogramsFormatter(private val kilogramsFormat: String = "%s kg") : WeightFormatter {
    override fun formatWeight(kilograms: Double): String {
        val value = "%.2f".format(kilograms)
        return kilogramsFormat.format(value)
    }

    companion object
}
