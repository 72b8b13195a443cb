/*
 * Turns a non-negative millisecond count into day, hour and minute text built from Android string
 * and plurals resources. Each public method calls splitDuration, which yields (amount, unit) pairs
 * from largest to smallest unit, drops units whose amount is zero and keeps at most
 * limitComponentsTo entries. joinParts then renders every pair through either the short string
 * resource or the long plurals resource and joins them with spaces. The unit-to-resource table is
 * a lazily built companion map shared by all instances.
 */
package duration.format

import android.content.Context
import app.format.DurationTextFormatter
import app.time.DurationUnit
import bike.donkey.core.R
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class DurationFormatter(context: Context) : DurationTextFormatter {
    private val resources = context.resources

    /**
     * Formats a duration to string including the unit of measure
     */
    override fun formatDuration(milliseconds: Long, limitComponentsTo: Int): String {
        val components = splitDuration(milliseconds, limitComponentsTo)
        return joinParts(components)
    }

    /**
     * Formats a duration to a shortened string including the unit of measure
     */
    override fun formatCompactDuration(milliseconds: Long, limitComponentsTo: Int): String {
        val components = splitDuration(milliseconds, limitComponentsTo)
        return joinParts(components, true)
    }

    /**
     * Formats a duration in the long form for a single component, shortened otherwise
     */
    override fun formatRelativeDuration(milliseconds: Long, limitComponentsTo: Int): String {
        val components = splitDuration(milliseconds, limitComponentsTo)
        // A single component gets the long plurals form, e.g. 5 minutes; with two or more
        // components, every one uses the short form.
        return joinParts(components, components.size > 1)
    }

    /**
     * Counts whole units and wraps them at the parent unit: 90,000,000 ms with inUnit 3,600,000
     * gives 25, and % 24 leaves 1 hour. Long.MAX_VALUE as the parent leaves days unwrapped.
     */
    private fun extractUnit(milliseconds: Long, inUnit: Long, inParent: Long): Long =
        (milliseconds / inUnit) % inParent

    private fun splitDuration(milliseconds: Long, limitComponentsTo: Int): List<Pair<Long, DurationUnit>> {
        // Negative input throws IllegalArgumentException.
        require(milliseconds >= 0) { "Duration must be non-negative, was $milliseconds" }

        val components = mutableListOf<Pair<Long, DurationUnit>>()

        extractUnit(milliseconds, inUnit = 24.hours.inWholeMilliseconds, inParent = Long.MAX_VALUE)
            .takeIf { it > 0 }?.also {
                components.add(it to DurationUnit.DAY)
            }

        extractUnit(milliseconds, inUnit = 1.hours.inWholeMilliseconds, inParent = 24)
            .takeIf { it > 0 }?.also {
                components.add(it to DurationUnit.HOUR)
            }

        extractUnit(milliseconds, inUnit = 1.minutes.inWholeMilliseconds, inParent = 60)
            .takeIf { it > 0 || milliseconds < 1.minutes.inWholeMilliseconds }?.also {
                components.add(it to DurationUnit.MINUTE)
            }

        // Because components run largest first, the limit keeps the most significant ones: 1 day 2
        // hours 3 minutes with limit 2 keeps day and hour. A limit of zero gives an empty list and
        // so an empty string.
        return components.take(limitComponentsTo)
    }

    private fun joinParts(components: List<Pair<Long, DurationUnit>>, formatAsString: Boolean = false): String {
        return components.joinToString(" ") {
            if (formatAsString) formatString(it)
            else formatQuantity(it)
        }
    }

    private fun formatString(component: Pair<Long, DurationUnit>): String {
        val item = labels[component.second] ?: return ""
        return resources.getString(item.first).format(component.first.toString())
    }

    private fun formatQuantity(component: Pair<Long, DurationUnit>): String {
        val item = labels[component.second] ?: return ""
        // The amount, narrowed to Int, selects the locale's plural form, and that pattern is then
        // filled with the amount as text.
        val amount = resources.getQuantityString(item.second, component.first.toInt())
        return amount.format(component.first.toString())
    }

    companion object {
        // first: short string resource, second: long plurals resource
        private val labels: Map<DurationUnit, Pair<Int, Int>> by lazy {
            buildMap<DurationUnit, Pair<Int, Int>> {
                put(
                    DurationUnit.YEAR,
                    R.string.duration_short_year to R.plurals.duration_long_year,
                )

                put(
                    DurationUnit.MONTH,
                    R.string.duration_short_month to R.plurals.duration_long_month,
                )

                put(
                    DurationUnit.WEEK,
                    R.string.duration_short_week to R.plurals.duration_long_week,
                )

                put(
                    DurationUnit.DAY,
                    R.string.duration_short_day to R.plurals.duration_long_day,
                )

                put(
                    DurationUnit.HOUR,
                    R.string.duration_short_hour to R.plurals.duration_long_hour,
                )

                put(
                    DurationUnit.MINUTE,
                    R.string.duration_short_minute to R.plurals.duration_long_minute,
                )

                put(
                    DurationUnit.SECOND,
                    R.string.duration_short_second to R.plurals.duration_long_second,
                )

            }
        }
    }
}
