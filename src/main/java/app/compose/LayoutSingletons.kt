package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Spacer lambda used by the layout composables.
 */
object LayoutSingletons {
    /**
     * A single shared instance, so callers always pass the same lambda reference.
     */
    val spacer: @Composable () -> Unit = {
        Spacer(Modifier.wrapContentSize())
    }
}
