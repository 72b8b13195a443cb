/*
 * Each call forwards to the matching app.view.ext Context extension, so callers can reach system
 * services through this object's names.
 */
package bike.donkey.core.utils

import android.content.Context
import android.os.Vibrator
import app.view.ext.connectivityManager
import app.view.ext.currentDisplay
import app.view.ext.inputMethodManager
import app.view.ext.locationManager
import app.view.ext.telephonyManager
import app.view.ext.vibrator

/** Context system services for callers that name them through this object. */
object ScreenUtils {
    fun connectivityManager(context: Context) = context.connectivityManager
    fun getDisplay(context: Context) = context.currentDisplay
    /**
     * Only this accessor declares a nullable return; the others take their extension's type.
     */
    fun getVibrator(context: Context): Vibrator? = context.vibrator
    fun inputMethodManager(context: Context) = context.inputMethodManager
    /**
     * Returns exactly what inputMethodManager returns.
     */
    fun requireInputManager(context: Context) = context.inputMethodManager
    fun locationManager(context: Context) = context.locationManager
    fun telephonyManager(context: Context) = context.telephonyManager
}
