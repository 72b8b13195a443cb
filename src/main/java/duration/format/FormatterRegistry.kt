/*
 * Holds one process-wide instance of each formatter type, exposed through properties that only
 * this object can assign. initialize must run before any property is read, because reading an
 * unassigned lateinit property throws UninitializedPropertyAccessException. The date and price
 * formatters read their locale tag from the R.string.locale resource of the given context, and the
 * duration formatter keeps that context's resources.
 */
package duration.format

import android.content.Context
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DistanceFormatter
import app.format.DurationTextFormatter
import app.format.KilogramsFormatter
import app.format.LocaleCurrencyFormatter
import app.format.LocalizedDateFormatter
import app.format.MetricDistanceFormatter
import app.format.WeightFormatter
import bike.donkey.core.R

object FormatterRegistry {
    lateinit var dateTime: DateFormatter
        private set
    lateinit var distance: DistanceFormatter
        private set
    lateinit var duration: DurationTextFormatter
        private set
    lateinit var price: CurrencyFormatter
        private set
    lateinit var weight: WeightFormatter
        private set

    private fun createDateTimeFormatter(context: Context): DateFormatter {
        val appResources = context.resources

        return LocalizedDateFormatter(appResources.getString(R.string.locale))
    }

    private fun createDistanceFormatter(): DistanceFormatter {
        return MetricDistanceFormatter()
    }

    private fun createDurationFormatter(context: Context): DurationFormatter {
        return DurationFormatter(context)
    }

    private fun createPriceFormatter(context: Context): CurrencyFormatter {
        val appResources = context.resources

        return LocaleCurrencyFormatter(appResources.getString(R.string.locale))
    }

    private fun createWeightFormatter(): WeightFormatter {
        return KilogramsFormatter()
    }

    fun initialize(context: Context) {
        dateTime = createDateTimeFormatter(context)
        distance = createDistanceFormatter()
        weight = createWeightFormatter()
        duration = createDurationFormatter(context)
        price = createPriceFormatter(context)
    }

    /**
     * Repeats initialize, so all five formatters are replaced with new instances built from the
     * given context.
     */
    fun refresh(context: Context) {
        initialize(context)
    }
}
