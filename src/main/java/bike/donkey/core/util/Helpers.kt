package bike.donkey.core.util

import android.view.View
import app.view.ext.formatAmount
import app.view.ext.formatIsoMillis
import app.view.ext.formatNumber
import app.view.ext.setThrottledClickListener
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

/** The value, or the fallback when it is null. */
object Fallbacks {
    fun <T> fallback(value: T?, default: T): T = value ?: default
    fun <T> orDefault(value: T?, default: T): T = value ?: default
}

object NumberHelper {
    fun format(value: Number): String = value.formatNumber()
    fun format(value: Number, currency: Currency?): String = value.formatAmount(currency)
    fun orZero(value: Int?): Int = value ?: 0
    fun orZero(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO
}

object BooleanHelper {
    fun isTrue(value: Boolean?): Boolean = value == true
    fun orFalse(value: Boolean?): Boolean = value ?: false
}

object ViewClicks {
    fun onClick(view: View, action: () -> Unit) = view.setThrottledClickListener(action = action)
}

/** Dates in the ISO form with milliseconds. */
object IsoDates {
    fun format(date: Date): String = date.formatIsoMillis()
}

/** A number as a BigDecimal; null is zero. */
fun Number?.toDecimal(): BigDecimal = this?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** An amount written as text as a BigDecimal; null or unreadable text is zero. */
fun String?.toDecimal(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** The branch that deliberately does nothing. */
fun doNothing() = Unit
