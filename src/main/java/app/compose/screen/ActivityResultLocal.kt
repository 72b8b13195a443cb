package app.compose.screen

import androidx.compose.runtime.staticCompositionLocalOf
import rg.g_2

/**
 * Reading this without a provider throws; ComposeActivity provides it.
 */
val LocalActivityResultProvider = staticCompositionLocalOf<g_2<ActivityResult>> {
    error("CompositionLocal ActivityResultProvider not present")
}
