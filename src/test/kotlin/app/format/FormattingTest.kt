/*
 * Pins the exact text the price, distance and duration formatters produce. Each test reads a
 * formatter from FormatterRegistry or calls the matching extension directly. setUp must run before
 * any of them.
 */
package app.format

import android.app.Application
import app.view.ext.formatCompact
import app.view.ext.formatCurrency
import app.view.ext.formatDistance
import app.view.ext.formatFull
import bike.donkey.core.android.model.Charge
import bike.donkey.core.android.model.Cost
import bike.donkey.core.android.model.extensions.totalFormatted
import duration.format.FormatterRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import services.AppServices
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattingTest {

    private val eur = Currency.getInstance("EUR")

    @Before
    fun setUp() {
        // Constructing AppServices sets AppServices.instance, so the object does not need to be
        // kept.
        AppServices(RuntimeEnvironment.getApplication())
        FormatterRegistry.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun moneyShowsUpToTwoDecimalsRoundedHalfUpAndDropsTheSign() {
        val price = FormatterRegistry.price
        assertEquals("€12.5", price.formatCurrency(12.5, eur))
        assertEquals("€5", price.formatCurrency(5.0, eur))
        // 0.125 becomes 0.13, so a half rounds up.
        assertEquals("€0.13", price.formatCurrency(0.125, eur))
        // A null currency gives the bare number with no symbol.
        assertEquals("12.5", price.formatCurrency(12.5, null))
        // A negative amount loses its sign.
        assertEquals("€12.5", (-12.5).formatCurrency(eur))
        assertEquals("€12.5", 12.5.formatCurrency(eur))
    }

    @Test
    fun anAmountWithoutCurrencyShowsAsAPlainNumber() {
        assertEquals("12.5", Cost(BigDecimal("12.5")).formatted)
        assertEquals("12.5", Charge(total = BigDecimal("12.5")).totalFormatted)
        assertEquals("12.5", listOf(Charge(total = BigDecimal("12.5"))).totalFormatted)
    }

    @Test
    fun distanceRoundsByRangeAndSwitchesToKilometres() {
        val distance = FormatterRegistry.distance
        assertEquals("40 m", distance.formatDistance(43))
        // 125 m becomes 130 m, so a five rounds up; 43 m rounds down to 40 m.
        assertEquals("130 m", distance.formatDistance(125))
        assertEquals("350 m", distance.formatDistance(340))
        // 980 m already shows in kilometres, with one decimal.
        assertEquals("1.0 km", distance.formatDistance(980))
        assertEquals("1.9 km", distance.formatDistance(1949))
        // A negative distance shows as 0 m.
        assertEquals("0 m", distance.formatDistance(-5))
        assertEquals("1.0 km", 980.formatDistance())
        // A null distance shows a text in place of a number.
        assertEquals("Distance not available", (null as Int?).formatDistance())
    }

    @Test
    fun durationKeepsTheLargestUnitsInLongOrShortForm() {
        val duration = FormatterRegistry.duration
        val ninetyMinutes = 90 * 60_000L
        assertEquals("1 hour 30 minutes", ninetyMinutes.formatFull())
        assertEquals("1h 30min", ninetyMinutes.formatCompact())
        // 26 h 5 min with only one unit kept shows as just the day.
        assertEquals("1 day", duration.formatDuration((26 * 60 + 5) * 60_000L, 1))
        // Half a minute shows as 0 minutes, never in seconds.
        assertEquals("0 minutes", duration.formatDuration(30_000L, Int.MAX_VALUE))
        assertEquals("45 minutes", duration.formatRelativeDuration(45 * 60_000L, Int.MAX_VALUE))
        // 45 minutes stays in the long form, but 90 minutes comes out in the compact form.
        assertEquals("1h 30min", duration.formatRelativeDuration(ninetyMinutes, Int.MAX_VALUE))
    }
}
