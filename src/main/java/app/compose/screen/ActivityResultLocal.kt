/*
 * Composition local that carries the activity-result flow; reading it without a provider throws an
 * error.
 */
package app.compose.screen

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.Flow

val LocalActivityResultProvider = staticCompositionLocalOf<Flow<ActivityResult>> {
    error("CompositionLocal ActivityResultProvider not present")
}
