package modifierlocal

/**
 * Returns an empty map of ModifierLocal values.
 */
internal fun emptyModifierLocalMap(): ModifierLocalMap = EmptyLocalMap

/**
 * Creates a [ModifierLocalMap] containing the provided [entry].
 */
internal fun <T> modifierLocalMapOf(entry: Pair<ModifierLocal<T>, T>): ModifierLocalMap =
    MutableModifierLocalMap(entry.first).apply { set(entry.first, entry.second) }
