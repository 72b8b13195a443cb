/*
 * Gives callers alternative names for helpers of this package and for AppServices.strings. Most
 * functions and properties here forward to a single call, sometimes adding a default argument, a
 * null check or a fallback value. Several names share one target; for example, four click names
 * all call setThrottledClickListener. The @JvmName annotations set the names Java callers see, and
 * they keep pairs of same-named top-level and extension functions from compiling to the same
 * static method.
 */
package app.view.ext

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.view.Display
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import android.graphics.Bitmap
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.hardware.SensorManager
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import services.AppServices
import java.time.DayOfWeek
import java.util.Currency
import java.util.Date
import android.content.SharedPreferences
import android.view.LayoutInflater
import app.format.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Locale

// Other spellings of the helpers in this package, as their callers name them.

fun View.clicks(action: () -> Unit) = setThrottledClickListener(action = action)

/**
 * clicks, debounceClick, throttledClick and throttledClicks all make the same
 * setThrottledClickListener call, so any one can stand in for another.
 */
fun View.debounceClick(action: () -> Unit) = setThrottledClickListener(action = action)

/**
 * The default of false is passed on to inflate2. inflateView below passes only the layout.
 */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View = inflate2(layout, attachToRoot)

/**
 * dimenSize, dimenToPx, dimensionPixelSize, getDimenPixels, dimenPixels and getPixelSize each call
 * a different DimenUtils method returning Int. getDimen is the only one here that returns a Float.
 */
fun dimenSize(@DimenRes id: Int): Int = DimenUtils.pixelSize(id)

fun dimenToPx(@DimenRes id: Int): Int = DimenUtils.dimenPx(id)

/**
 * Here and on the similar single-function JvmName lines below, Java callers use the annotation's
 * name, such as notificationManagerOf(context). Kotlin callers keep the getter-style name.
 */
@JvmName("notificationManagerOf")
fun Context.getNotificationManager(): NotificationManager? = notificationManager

/**
 * stringOf and localized(id) make the same stringOrEmpty call on the id.
 */
fun stringOf(@StringRes id: Int): String = id.stringOrEmpty()

fun localized(@StringRes id: Int): String = id.stringOrEmpty()

/**
 * Without this name, Int.localized() and localized(id: Int) would both compile to a static
 * localized(int) in this file's class and clash.
 */
@JvmName("localizedOf")
fun Int.localized(): String = stringOrEmpty()

fun Number.formatPrice(currency: Currency?): String = formatAmount(currency)

/**
 * Needed for the same reason: Number.formatPrice(currency) and formatPrice(value, currency) have
 * the same JVM parameters.
 */
@JvmName("formatPriceOf")
fun formatPrice(value: Number, currency: Currency?): String = value.formatAmount(currency)

fun <T : Any> Activity.extra(key: String, default: T? = null): T = getIntentExtra(key, default)

fun <T : Any> Activity.intentExtra(key: String, default: T? = null): T = getIntentExtra(key, default)

fun <T : Any> Activity.getExtraOrDefault(key: String, default: T): T = getIntentExtra(key, default)

/**
 * When getIntentExtraValue gives null, default is returned, and default itself defaults to null.
 * For example, stringExtra(key, "x") then returns "x".
 */
fun Activity.stringExtra(key: String, default: String? = null): String? = getIntentExtraValue<String>(key) ?: default

@JvmName("vibratorOf")
fun Context.getVibrator(): Vibrator? = vibrator

/**
 * getVibrator(context) and Context.getVibrator() share one JVM signature, which is why each
 * carries its own JvmName. The two getSensorManager functions below are paired the same way.
 */
@JvmName("vibratorFor")
fun getVibrator(context: Context): Vibrator? = context.vibrator

@JvmName("sensorManagerOf")
fun Context.getSensorManager(): SensorManager? = sensorManager

@JvmName("sensorManagerFor")
fun getSensorManager(context: Context): SensorManager? = context.sensorManager

@JvmName("inputMethodManagerOf")
fun Context.getInputMethodManager(): InputMethodManager? = inputMethodManager

/**
 * requestCode defaults to 0 and is passed to asActivityPendingIntent together with the context.
 */
fun Intent.toPendingIntent(context: Context, requestCode: Int = 0): PendingIntent =
    asActivityPendingIntent(context, requestCode)

fun dimensionPixelSize(@DimenRes id: Int): Int = DimenUtils.dimensionPixelSize(id)

fun Long.formatDurationShort(): String = formatCompact()

/**
 * Same clash as formatPrice: Long.formatDurationShort() and formatDurationShort(milliseconds)
 * compile to the same parameters.
 */
@JvmName("formatDurationShortOf")
fun formatDurationShort(milliseconds: Long): String = milliseconds.formatCompact()

/**
 * A null id short-circuits to null without calling stringOrEmpty. A non-null id goes through the
 * same lookup as stringOf.
 */
fun getOptionalString(@StringRes id: Int?): String? = id?.stringOrEmpty()

/**
 * The spread operator forwards each argument separately. Without it, the whole array would be
 * passed as a single format argument.
 */
fun getFormattedStringOrEmpty(@StringRes id: Int, vararg args: Any?): String =
    AppServices.strings.format(id, *args)

/**
 * quantity is passed on its own, followed by args spread the same way as above.
 */
fun quantityString(id: Int, quantity: Int, vararg args: Any?): String =
    AppServices.strings.getQuantityString(id, quantity, *args)

fun Int?.formatStringsRes(argId1: Int, argId2: Int): String = formatArgs(argId1, argId2)

@JvmName("bluetoothManagerOf")
fun Context.getBluetoothManager(): BluetoothManager? = bluetoothManager

fun Int.toBitmap(): Bitmap = decodeBitmap()

fun Long.formatDurationLong(): String = formatFull()

/**
 * A null receiver gives null and skips formatting. Otherwise this is formatFull with the component
 * limit, as in formatDurationFixed.
 */
fun Long?.formatDurationOrNull(limitComponents: Int): String? = this?.formatFull(limitComponents)

fun Int?.toStringOrEmpty(): String = stringOrEmpty()

fun getDimen(@DimenRes id: Int): Float = DimenUtils.getDimen(id)

fun getDimenPixels(@DimenRes id: Int): Int = DimenUtils.getDimenPixels(id)

fun dimenPixels(@DimenRes id: Int): Int = DimenUtils.dimenPixels(id)

fun getPixelSize(@DimenRes id: Int): Int = DimenUtils.getPixelSize(id)

@JvmName("screenHeightOf")
fun Context.getScreenHeight(): Int = displayHeight

/** The real display height, system bars included. */
fun Context.getFullScreenHeight(): Int = displayHeight

@JvmName("displayOf")
fun getDisplay(context: Context): Display? = context.currentDisplay

@JvmName("clipboardManagerOf")
fun getClipboardManager(context: Context): ClipboardManager? = context.clipboardManager

@JvmName("notificationManagerCompatOf")
fun Context.getNotificationManagerCompat(): NotificationManagerCompat = notificationManagerCompat

fun <T> Fragment.getFragmentExtra(key: String): T? = getArgumentValue(key)

fun <T> Activity.getIntentExtraOrNull(key: String): T? = getIntentExtraValue(key)

fun ViewGroup.inflateView(layout: Int): View = inflate2(layout)

fun View.throttledClick(action: () -> Unit) = setThrottledClickListener(action = action)

fun View.throttledClicks(action: () -> Unit) = setThrottledClickListener(action = action)

fun Date?.formatMonth(includeDay: Boolean = true): String = formatDateWith(withDay = includeDay)

fun DayOfWeek?.formatDay(): String = formatDayOfWeek()

fun String.Companion.httpRegex(): Regex = httpPattern

fun Long.formatDurationFixed(limitComponents: Int): String = formatFull(limitComponents)

/**
 * Unlike formatDurationFixed, this calls formatCompact with the limit.
 */
fun formatDurationDigits(milliseconds: Long, limitComponents: Int): String = milliseconds.formatCompact(limitComponents)

val View.layoutInflater: android.view.LayoutInflater get() = context.layoutInflater

/**
 * Resolves to the View.layoutInflater extension above, so both properties read the context's
 * layoutInflater.
 */
val View.inflater: LayoutInflater get() = layoutInflater

/** The calendar day of a date (yyyy-MM-dd), equal for two dates on the same day. */
fun dayKey(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

/** A weight such as the CO2 saved, in the weight format. */
fun Double?.formatDouble(): String = format()

/**
 * orEmpty turns null into an empty string and returns any other string unchanged.
 */
fun String?.formatForDisplay(): String = orEmpty()

/**
 * A typealias adds no new type. HtmlBuilder and TextBuilder are interchangeable in Kotlin, and
 * Java code sees only TextBuilder.
 */
typealias HtmlBuilder = TextBuilder

/** Writes one entry under its key, by the value's type; a null value is not written. */
fun SharedPreferences.Editor.putEntry(entry: Map.Entry<String, Any?>) {
    // let runs only for a non-null value, so a null entry calls nothing on the editor. An existing
    // value under that key is then neither changed nor removed.
    entry.value?.let { putValue(entry.key, it) }
}

/** A missing currency is the app's default one (EUR). */
fun Currency?.orDefaultCurrency(): Currency = this ?: CurrencyFormatter.defaultCurrency

/** Free time split into its day, hour and minute parts (value, unit); see splitIntoParts. */
fun formatFreeTime(millis: Long): Array<Pair<String, String>?> = millis.splitIntoParts()

/**
 * Makes the same call as formatPrice(value, currency) above.
 */
fun formatAmount(value: Number, currency: Currency?): String = value.formatAmount(currency)
