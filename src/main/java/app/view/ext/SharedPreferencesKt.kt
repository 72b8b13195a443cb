/*
 * Adds typed reads and writes for values SharedPreferences has no native type for. BigDecimal is
 * stored as its string, Double as its raw long bits and IntArray as comma-joined text. Each getter
 * must read a key written with the matching encoding.
 */
package app.view.ext

import android.content.SharedPreferences
import androidx.core.content.edit
import checks.bigDecimalOrZero
import checks.isValidIndex
import java.math.BigDecimal

fun SharedPreferences.clear() {
    edit {
        clear()
    }
}

fun SharedPreferences.getBigDecimal(key: String): BigDecimal =
    getString(key, null)?.toBigDecimal().bigDecimalOrZero()

// Doubles are stored as their raw long bits
fun SharedPreferences.getDouble(
    key: String,
    defValue: Double
): Double {
    // The default is converted to bits as well, so a missing key returns defValue unchanged.
    return Double.fromBits(getLong(key, defValue.toBits()))
}

fun SharedPreferences.getIntOrNull(key: String): Int? {
    // A value of -1 marks a missing key; isValidIndex decides which stored ints count as present.
    val index = getInt(key, -1)

    return if (index.isValidIndex()) index else null
}

fun SharedPreferences.Editor.putValue(key: String, value: Any) {
    // Types not listed, including Double and BigDecimal, match no branch and are not written.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Int -> putInt(key, value)
        is Float -> putFloat(key, value)
        is IntArray -> putIntArray(key, value)
        is String -> putString(key, value)
    }
}

fun SharedPreferences.Editor.putKeyValue(entry: Map.Entry<String, Any>) = putValue(entry.key, entry.value)

fun SharedPreferences.Editor.putBigDecimal(
    key: String,
    bigDecimal: BigDecimal?
) {
    // A null value stores null, which getBigDecimal reads back through bigDecimalOrZero.
    putString(key, bigDecimal?.toString())
}

fun SharedPreferences.Editor.putDouble(
    key: String,
    value: Double
): SharedPreferences.Editor = putLong(key, value.toBits())

/**
 * For example, [1, 2, 3] is stored as "1,2,3".
 */
fun SharedPreferences.Editor.putIntArray(
    key: String,
    value: IntArray
): SharedPreferences.Editor = putString(key, value.joinToString(",") { it.toString() })
