/*
 * Holds one key and a changeable value stored in a MutableState. containsKey, get and set accept
 * only that exact key instance, and get or set with any other key throws IllegalStateException
 * through check.
 */
package modifierlocal

import runtime.MutableState
import runtime.mutableStateOf

/**
 * A [ModifierLocalMap] with a single value that can change.
 */
internal class MutableModifierLocalMap(
    private val key: ModifierLocal<*>
) : ModifierLocalMap() {
    /**
     * The value starts as null, so get before any set returns null.
     */
    private val state: MutableState<Any?> = mutableStateOf(null)

    private fun readValue(): Any? = state.value

    private fun writeValue(value: Any?) {
        state.value = value
    }

    override fun containsKey(key: ModifierLocal<*>) = key === this.key

    override fun <T> get(key: ModifierLocal<T>): T {
        check(key === this.key)
        @Suppress("UNCHECKED_CAST")
        return readValue() as T
    }

    fun <T> set(key: ModifierLocal<T>, value: T) {
        check(key === this.key)
        writeValue(value)
    }
}
