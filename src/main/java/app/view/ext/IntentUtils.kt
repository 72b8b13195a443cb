package app.view.ext

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.extras.Extras
import java.io.Serializable

/**
 * Retrieves a Parcelable extra by its [key] and removes it from the Intent if present.
 *
 * @param key The key to retrieve and remove.
 * @return The parcelable value if present, or null.
 *
 * @see Intent.getParcelableExtra
 * @see Intent.removeExtra
 */
fun <T : Parcelable> Intent.takeParcelableExtra(key: String): T? =
    getParcelableExtra<T>(key)?.also { removeExtra(key) }

/**
 * Stores value with the putExtra overload for its runtime type. A value matching no branch is
 * dropped without error.
 */
fun Intent.putAnyExtra(
    key: String,
    value: Any,
) {
    // Order matters: Bundle is Parcelable and String and boxed primitives are Serializable, so
    // they must be matched before the generic Parcelable and Serializable branches. Otherwise they
    // would resolve to a different putExtra overload. Object arrays go through the Serializable
    // overload because the array object itself is Serializable.
    when (value) {
        is Char -> putExtra(key, value)
        is Int -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is String -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Double -> putExtra(key, value)
        is Bundle -> putExtra(key, value)
        is Byte -> putExtra(key, value)
        is Short -> putExtra(key, value)
        is Boolean -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)
        is Serializable -> putExtra(key, value)
        is CharArray -> putExtra(key, value)
        is IntArray -> putExtra(key, value)
        is LongArray -> putExtra(key, value)
        is FloatArray -> putExtra(key, value)
        is DoubleArray -> putExtra(key, value)
        is ByteArray -> putExtra(key, value)
        is ShortArray -> putExtra(key, value)
        is BooleanArray -> putExtra(key, value)
        is Array<*> -> putExtra(key, value as Serializable)
    }
}

/**
 * Converts this [Intent]'s extras into an [Extras].
 *
 * Returns an empty map if there are no extras. Note that extras values are untyped.
 *
 * @return Extras map of this intent's extras.
 *
 * @see Intent.getExtras
 * @see Bundle.toAnyMap
 */
inline val Intent?.extrasMap: Extras get() = this?.extras.toAnyMap()

/**
 * Creates an immutable [PendingIntent] that starts this [Intent] as an activity when triggered.
 *
 * @param context Source Context for creating the PendingIntent.
 * @param requestCode Optional request code passed to [PendingIntent].
 * @return Immutable [PendingIntent] that launches this [Intent].
 *
 * @see PendingIntent.FLAG_IMMUTABLE
 */
inline fun Intent.asActivityPendingIntent(
    context: Context,
    requestCode: Int = 0,
): PendingIntent = PendingIntent.getActivity(context, requestCode, this, PendingIntent.FLAG_IMMUTABLE)

/** The Intent helpers above for callers that name them through this object. */
object IntentUtils {
    fun putAnyExtra(intent: Intent, key: String, value: Any) = intent.putAnyExtra(key, value)
    fun extrasOf(intent: Intent?): Extras = intent.extrasMap
    fun getExtras(intent: Intent?): Extras = intent.extrasMap
}
