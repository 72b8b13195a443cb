package modifierlocal

/**
 * Scope used for reading [ModifierLocal] values.
 */
public interface ModifierLocalReadScope {
    /**
     * Reads the value of this [ModifierLocal].
     */
    public fun <T> ModifierLocal<T>.current(): T
}
