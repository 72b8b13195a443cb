package app.view.ext

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.Display
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat

/**
 * Resolves the nearest [Activity] from a [Context].
 *
 * Unwraps [ContextWrapper] chains until the first [Activity] is found; throws otherwise.
 *
 * @return The host [Activity].
 * @throws IllegalStateException When no [Activity] can be found.
 */
tailrec fun Context.findActivity(): Activity =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> error("No activity found")
    }

/**
 * Returns the [BluetoothManager] system service if available.
 *
 * @return The [BluetoothManager] instance, or null if not present.
 */
inline val Context.bluetoothManager: BluetoothManager?
    get() = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

/**
 * Returns the [ClipboardManager] system service if available.
 *
 * @return The [ClipboardManager] instance, or null if not present.
 */
inline val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/**
 * Returns the [ConnectivityManager] system service if available.
 *
 * @return The [ConnectivityManager] instance, or null if not present.
 */
inline val Context.connectivityManager: ConnectivityManager?
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

/**
 * Returns the current display.
 *
 * Uses [Context.getDisplay] on API 30+; falls back to [WindowManager.getDefaultDisplay] otherwise.
 *
 * @return The current [Display] or null.
 */
@Suppress("DEPRECATION")
inline val Context.currentDisplay: Display?
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ Context.getDisplay throws UnsupportedOperationException for a context not
            // tied to a display, such as the application context. Callers reading displaySize or
            // displayHeight from such a context get that exception rather than a null display.
            display
        } else {
            // defaultDisplay is deprecated from API 30, which is why the property suppresses the
            // warning. The result is null when the window service is unavailable. displaySize then
            // keeps its fresh Point at (0, 0) and displayHeight returns 0. Otherwise the real size
            // is used, which includes system decorations such as the navigation bar.
            windowManager?.defaultDisplay
        }

/**
 * Returns the current display height in pixels.
 *
 * @return Height in pixels, or 0 when unavailable.
 */
val Context.displayHeight: Int
    get() = displaySize.y

/**
 * Returns the current display size in pixels as a [Point].
 *
 * @return Size in pixels, or (0, 0) when unavailable.
 */
inline val Context.displaySize: Point
    get() = Point().apply { currentDisplay?.getRealSize(this) }

/**
 * Returns the [DownloadManager] system service if available.
 *
 * @return The [DownloadManager] instance, or null if not present.
 */
inline val Context.downloadManager: DownloadManager?
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

/**
 * Returns the [InputMethodManager] system service if available.
 *
 * @return The [InputMethodManager] instance, or null if not present.
 */
inline val Context.inputMethodManager: InputMethodManager?
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/**
 * Returns a [LayoutInflater] for the given context.
 *
 * @return The [LayoutInflater] instance.
 */
inline val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * Returns the [LocationManager] system service if available.
 *
 * @return The [LocationManager] instance, or null if not present.
 */
inline val Context.locationManager: LocationManager?
    get() = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

/**
 * Returns the [NotificationManagerCompat] for the given context.
 */
inline val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)

/**
 * Returns the [NotificationManager] system service if available.
 *
 * @return The [NotificationManager] instance, or null if not present.
 */
inline val Context.notificationManager: NotificationManager?
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

/**
 * Returns the [SensorManager] system service if available.
 *
 * @return The [SensorManager] instance, or null if not present.
 */
inline val Context.sensorManager: SensorManager?
    get() = getSystemService(Context.SENSOR_SERVICE) as? SensorManager

/**
 * Returns the [TelephonyManager] system service if available.
 *
 * @return The [TelephonyManager] instance, or null if not present.
 */
inline val Context.telephonyManager: TelephonyManager?
    get() = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

/**
 * Returns the [Vibrator] system service if available.
 *
 * @return The [Vibrator] instance, or null if not present.
 */
inline val Context.vibrator: Vibrator?
    get() = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

/**
 * Returns the [WindowManager] system service if available.
 *
 * @return The [WindowManager] instance, or null if not present.
 */
inline val Context.windowManager: WindowManager?
    get() = getSystemService(Context.WINDOW_SERVICE) as? WindowManager

/** The Context services above for callers that name them through this object. */
object InflaterUtils {
    fun getConnectivityManager(context: Context): ConnectivityManager? = context.connectivityManager
    fun getDisplay(context: Context): Display? = context.currentDisplay
    fun getInputMethodManager(context: Context): InputMethodManager? = context.inputMethodManager
    fun getLayoutInflater(context: Context): LayoutInflater = context.layoutInflater
    fun getLocationManager(context: Context): LocationManager? = context.locationManager
    fun getSensorManager(context: Context): SensorManager? = context.sensorManager
    fun getTelephonyManager(context: Context): TelephonyManager? = context.telephonyManager
    fun notificationManager(context: Context): NotificationManagerCompat = context.notificationManagerCompat
}
