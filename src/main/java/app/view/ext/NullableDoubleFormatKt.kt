/*
 * Formats a nullable weight with the given formatter, falling back to the n_a string resource when
 * the value is null.
 */
package app.view.ext

import bike.donkey.core.R
import app.format.WeightFormatter
import duration.format.FormatterRegistry

fun Double?.format(formatter: WeightFormatter = FormatterRegistry.weight): String {
    return this?.let { formatter.formatWeight(it) }
        ?: R.string.n_a.getStringOrEmpty()
}
