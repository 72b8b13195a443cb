package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty row content lambda used by the switch composables.
 */
object SwitchSingletons {
    /**
     * A single shared instance, so callers always pass the same lambda reference.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit = {}
}
