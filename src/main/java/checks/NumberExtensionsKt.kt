package checks

import java.math.BigDecimal
import kotlin.math.pow

/**
 * Both bounds are inclusive: 5.isInRange(1, 5) is true; values are compared as Double.
 */
fun Number.isInRange(min: Number, max: Number): Boolean {
    val value = this.toDouble()
    return value >= min.toDouble() && value <= max.toDouble()
}

val Int.isEven: Boolean get() = this % 2 == 0
val Int.isOdd: Boolean get() = this % 2 != 0

fun BigDecimal.absValue(): BigDecimal =
    when {
        this < BigDecimal.ZERO -> negate()
        else -> null
    } ?: this

/**
 * Compares a number with the given range, then coerce to [min, max]
 *
 * @throws IllegalArgumentException when [min] is greater than [max]
 *
 * @param min the number used as minimum range.
 * @param max the number used as maximum range.
 * @return when the number is within the range then it is unchanged, otherwise the closest value in the range.
 */
fun Long.clampLong(min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE): Long {
    // Rejects an inverted range before comparing, even when the value would fit.
    if (max < min) {
        throw IllegalArgumentException("Minimum value ($min) cannot be bigger than maximum($max)")
    }
    // Example: 15.clampLong(0, 10) gives 10, and -3 gives 0.
    if (this < min) {
        return min
    }
    if (this > max) {
        return max
    }
    return this
}

/**
 * Converts the [Number] to a BigDecimal. The conversion may lose information about the
 * precision of the [Number] value.
 */
fun Number.toBigDecimal(): BigDecimal = BigDecimal(toString())

fun Int.hasAtLeastDigits(numberOfDigits: Int): Boolean = this >= 10.0.pow(numberOfDigits - 1)

/**
 * Zero, negatives and NaN give null.
 */
fun Number.toPositiveOrNull(): Number? {
    return if (this.toDouble() > 0) this else null
}

/**
 * Check if the number is the last index of the [list].
 */
fun Number.isLastIndex(list: List<*>): Boolean = this == list.size - 1

/**
 * -1 is the not-found result of indexOf.
 */
fun Int?.isValidIndex(): Boolean = this != null && this != -1

fun Int?.intOr(other: Int): Int = this ?: other
fun Long?.longOrMax(): Long = this ?: Long.MAX_VALUE
fun Int?.intOrMinusOne(): Int = this ?: -1
fun Int?.intOrZero(): Int = this ?: 0
fun Long?.longOrZero(): Long = this ?: 0
fun BigDecimal?.bigDecimalOrZero(): BigDecimal = this ?: BigDecimal.ZERO
fun Float?.floatOrZero(): Float = this ?: 0f
fun Double?.doubleOrZero(): Double = this ?: 0.0
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO
fun Float?.floatOrMax(): Float = this ?: Float.MAX_VALUE

val Int?.isValidPosition: Boolean
    get() = this != null && this != -1

val Int?.intOrOne get() = this ?: 1
val Long?.longOrOne get() = this ?: 1

/**
 * Example: 100.00 strips to 1E+2, and reparsing "100" gives scale 0 instead of an exponent.
 */
fun BigDecimal.normalize(): BigDecimal {
    return BigDecimal(stripTrailingZeros().toPlainString())
}

fun Number.asBigDecimal(): BigDecimal = toBigDecimal()

val Int?.orOne: Int get() = this ?: 1
