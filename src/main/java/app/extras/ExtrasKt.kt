/*
 * Wraps any receiver in a single-entry Extras stored under the given key.
 */
package app.extras

fun Any.extrasOf(key: String): Extras = Extras(mapOf(key to this))
