/*
 * Small collection helpers. takeIfNotEmpty returns the receiver only when it is non-null and
 * non-empty, so an empty list gives null, and its contract lets callers smart-cast it after a
 * non-null result.
 */
package checks

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun <T> T.toSingletonList(): List<T> = listOf(this)

fun <T> Collection<T>.joinWithPlus(transform: (T) -> CharSequence): String {
    return joinToString(separator = " + ", transform = transform)
}

@OptIn(ExperimentalContracts::class)
fun <T, R : Collection<T>> R?.takeIfNotEmpty(): R? {
    contract {
        returnsNotNull() implies (this@takeIfNotEmpty != null)
    }
    return this.takeIf { it?.isNotEmpty() == true }
}


fun IntArray?.orEmpty(): IntArray {
    return this ?: intArrayOf()
}
