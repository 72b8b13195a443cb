package modifierlocal

/**
 * Declares a modifier local key to read and provide values with [ModifierLocalConsumer] and
 * [ModifierLocalProvider].
 *
 * @param defaultFactory sets the default value for the [ModifierLocal]. Whenever a
 * [ModifierLocalConsumer] attempts access to a ModifierLocal that is never provided, this value
 * is returned.
 */
public sealed class ModifierLocal<T>(defaultFactory: () -> T) {
    /**
     * Called again on every lookup that finds no provider, so each miss gets a fresh default.
     */
    internal val defaultFactory: () -> T = defaultFactory
}
