package modifierlocal

import androidx.compose.ui.Modifier

/**
 * This interface allows a modifier to read [ModifierLocal]s provided by a
 * [ModifierLocalProvider].
 *
 * The element is invalidated through the [ModifierLocalManager] when a [ModifierLocal] it
 * reads changes; [onModifierLocalsUpdated] receives the scope to read the values from.
 */
public interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Called with a scope whose current() returns the nearest provided value or the default.
     */
    public fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
