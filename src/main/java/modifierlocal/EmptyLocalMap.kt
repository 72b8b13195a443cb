/*
 * Provides no locals: containsKey is always false and get always throws.
 */
package modifierlocal

internal object EmptyLocalMap : ModifierLocalMap() {
    override fun containsKey(key: ModifierLocal<*>): Boolean {
        return false
    }

    override fun <T> get(key: ModifierLocal<T>): T {
        error("")
    }
}
