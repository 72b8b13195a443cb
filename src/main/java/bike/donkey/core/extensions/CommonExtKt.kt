/*
 * Shorthand Kotlin and Java-facing helpers that forward to app.view.ext, DimenUtils and
 * AppServices.strings for string lookup and formatting, dimensions, click wiring and intent
 * extras. Several are plain aliases: formatRes, localizedFormat and formattedTextOf format the
 * same way, and res, resString and localizedString read the same way.
 */
package bike.donkey.core.extensions

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import app.format.CurrencyFormatter
import app.view.ext.ColorResolver
import app.view.ext.displayHeight
import app.view.ext.formatAmount
import java.math.BigDecimal
import java.util.Currency
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.view.ext.DimenUtils
import app.view.ext.getChildren
import app.view.ext.inflateStub
import app.view.ext.setThrottledClickListener
import app.view.ext.stringOrEmpty
import services.AppServices

/**
 * Both null and false give false.
 */
fun Boolean?.isTrue(): Boolean = this == true

/**
 * Renamed so its getter does not clash on the JVM with the isTrue() function above.
 */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = this == true

/**
 * A plain listener, whereas onClickDebounced throttles repeated taps.
 */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun dimenPx(@DimenRes id: Int): Int = DimenUtils.dimenPx(id)

fun Int.formatRes(vararg args: Any?): String = AppServices.strings.format(this, *args)

fun Int.localizedFormat(vararg args: Any?): String = AppServices.strings.format(this, *args)

fun formattedTextOf(@StringRes id: Int, vararg args: Any?): String = AppServices.strings.format(id, *args)

fun res(@StringRes id: Int): String = id.stringOrEmpty()

fun resString(@StringRes id: Int): String = id.stringOrEmpty()

/**
 * A null id gives null rather than text.
 */
fun resStringOrNull(@StringRes id: Int?): String? = id?.stringOrEmpty()

/**
 * True for any non-empty text, blank text included.
 */
fun String?.notNullOrEmpty(): Boolean = !isNullOrEmpty()

fun View.onClickDebounced(action: () -> Unit) = setThrottledClickListener(action = action)

fun ViewGroup.childList(): List<View> = getChildren()

fun ViewStub.inflateWith(@LayoutRes layout: Int): View = inflateStub(layout)

fun dimen(@DimenRes id: Int): Int = DimenUtils.dimenPixels(id)

fun dimension(@DimenRes id: Int): Float = DimenUtils.dimension(id)

val Int.resourceString: String get() = stringOrEmpty()

/**
 * Gives null when the activity has no intent.
 */
fun Activity.getStringExtra(key: String): String? = intent?.getStringExtra(key)

/**
 * Converts the Int exactly, with no fractional digits.
 */
val Int.numberHelper: BigDecimal get() = toBigDecimal()

/** The amount with its currency, as the price texts show it. */
fun BigDecimal.pricePlainString(currency: Currency?): String = formatAmount(currency)

/** A missing currency is the app's default one (EUR). */
val Currency?.safeCurrencySymbol: Currency get() = this ?: CurrencyFormatter.defaultCurrency

val @receiver:DimenRes Int.dimenf: Float get() = DimenUtils.dimension(this)

val @receiver:DimenRes Int.dimenPixelSize: Int get() = DimenUtils.dimenPx(this)

val @receiver:ColorRes Int.colorResolve: Int get() = ColorResolver.get(this)

/** The real display height, navigation bar included. */
fun Context.getScreenHeightIncludingNavBarReflective(): Int = displayHeight

fun localizedString(@StringRes id: Int): String = id.stringOrEmpty()

/**
 * T is erased, so the cast is not checked here; a value of another type fails only where the
 * caller uses it as T. A missing key or absent extras gives null.
 */
fun <T> Activity.getExtra(key: String): T? = intent?.extras?.get(key) as T?

val @receiver:DimenRes Int.dimenPx: Int get() = DimenUtils.dimenPx(this)
