package app.view.ext

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import java.util.Currency

// Other spellings of the helpers in this package, as their callers name them.

fun View.clicks(action: () -> Unit) = setThrottledClickListener(action = action)

fun View.debounceClick(action: () -> Unit) = setThrottledClickListener(action = action)

fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View = inflate2(layout, attachToRoot)

fun dimenSize(@DimenRes id: Int): Int = DimenUtils.pixelSize(id)

fun dimenToPx(@DimenRes id: Int): Int = DimenUtils.dimenPx(id)

@JvmName("notificationManagerOf")
fun Context.getNotificationManager(): NotificationManager? = notificationManager

fun stringOf(@StringRes id: Int): String = id.stringOrEmpty()

fun localized(@StringRes id: Int): String = id.stringOrEmpty()

@JvmName("localizedOf")
fun Int.localized(): String = stringOrEmpty()

fun Number.formatPrice(currency: Currency?): String = formatAmount(currency)

@JvmName("formatPriceOf")
fun formatPrice(value: Number, currency: Currency?): String = value.formatAmount(currency)
