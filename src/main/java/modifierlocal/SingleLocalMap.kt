/*
 * Answers for the key of its current provider and reads that provider's value on every get;
 * setElement swaps the provider, which changes both the key and the value.
 */
package modifierlocal

/**
 * A [ModifierLocalMap] with a single entry (mutable value).
 */
internal class SingleLocalMap(private var element: ModifierLocalProvider<*>) : ModifierLocalMap() {

    override fun containsKey(key: ModifierLocal<*>): Boolean {
        return key === element.key
    }

    override fun <T> get(key: ModifierLocal<T>): T {
        check(key === element.key)
        @Suppress("UNCHECKED_CAST")
        return element.value as T
    }

    fun setElement(element: ModifierLocalProvider<*>) {
        this.element = element
    }
}
