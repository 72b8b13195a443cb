/*
 * Replaces a null Set with a new, empty mutable set.
 */
package checks

fun <T> Set<T>?.orEmptySet(): Set<T> = this ?: mutableSetOf<T>()
