package modifierlocal

/**
 * Creates a [ModifierLocal] associated with the given [defaultFactory]
 */
public fun <T> modifierLocalOf(defaultFactory: () -> T): DefaultModifierLocal<T> {
    // Sealed parent, so this is the way outside code creates keys.
    return DefaultModifierLocal(defaultFactory)
}

/**
 * The implementation of [ModifierLocal] that base modifier local keys are built on.
 */
class DefaultModifierLocal<T>(defaultFactory: () -> T) : ModifierLocal<T>(defaultFactory)
