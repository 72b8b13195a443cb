package app.view.ext

import app.config.RentalConfigStore
import app.format.WeightFormatter
import duration.format.FormatterRegistry

/**
 * A null value shows the configured no-value text instead of a formatted weight.
 */
fun Double?.format(formatter: WeightFormatter = FormatterRegistry.instance.weight): String {
    return this?.let { formatter.formatWeight(it) }
        ?: RentalConfigStore.noValueStringRes().getStringOrEmpty()
}
