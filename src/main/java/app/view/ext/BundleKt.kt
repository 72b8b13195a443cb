package app.view.ext

import android.os.Bundle
import android.os.Parcelable
import app.extras.Extras
import java.io.Serializable

/**
 * Puts [value] under [key], choosing the appropriate Bundle setter based on runtime type.
 *
 * Dispatches to the matching Bundle setter method for common types (Char, Int, Long, String, Float, Double, Bundle,
 * Byte, Short, Boolean, Parcelable, Serializable, arrays). If the value type is not one of the supported types, the
 * value is ignored.
 *
 * @param key The extra key to store in the bundle.
 * @param value The value to store; must be a supported type, otherwise ignored.
 */
fun Bundle.putAny(
    key: String,
    value: Any,
) {
    // Order matters: Bundle is Parcelable and String and boxed primitives are Serializable, so
    // those specific branches must stay above the Parcelable and Serializable ones or they would
    // be stored with the generic setters.
    when (value) {
        is Char -> putChar(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is String -> putString(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Bundle -> putBundle(key, value)
        is Byte -> putByte(key, value)
        is Short -> putShort(key, value)
        is Boolean -> putBoolean(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        is CharArray -> putCharArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is ShortArray -> putShortArray(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        else -> Unit
    }
}

/**
 * Builds a [Bundle] from the provided key-value pairs.
 *
 * Values are inserted using [putAny], so unsupported types are ignored. Pairs with a null value are skipped.
 */
fun Array<out Pair<String, Any?>>.bundleOf(): Bundle {
    val bundle = Bundle()
    // Bundle keeps one value per key, so a later pair with a repeated key replaces the earlier
    // one.
    for ((key, value) in this) {
        // A null value leaves the key absent rather than stored as null, so readers see a missing
        // key.
        if (value != null) {
            bundle.putAny(key, value)
        }
    }
    return bundle
}

/**
 * Converts this [Bundle] into an [Extras] map.
 *
 * Preserves the original value object types for each key. If the bundle is null, returns an empty map.
 *
 * @return Extras map containing the bundle's keys and values.
 */
fun Bundle?.toAnyMap(): Extras =
    Extras(
        this
            ?.let { bundle ->
                bundle.keySet()?.mapNotNull { key -> bundle.get(key)?.let { key to it } }?.toMap()
            }.orEmpty(),
    )
