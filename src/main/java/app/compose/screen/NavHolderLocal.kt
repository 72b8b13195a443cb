/*
 * Composition local that carries the screen view model; reading it without a provider throws an
 * error.
 */
package app.compose.screen

import androidx.compose.runtime.staticCompositionLocalOf
import bike.donkey.core.android.compose.activity.ScreenViewModel

val LocalNavHolder = staticCompositionLocalOf<ScreenViewModel> {
    error("CompositionLocal NavHolder not present")
}
