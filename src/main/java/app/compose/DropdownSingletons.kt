package app.compose

import androidx.compose.runtime.Composable

/**
 * Empty composable lambda used by the dropdown composables.
 */
object DropdownSingletons {
    /**
     * A single shared instance, so callers always pass the same lambda reference.
     */
    val empty: @Composable () -> Unit = {}
}
