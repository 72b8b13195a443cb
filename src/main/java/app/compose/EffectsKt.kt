/*
 * Ties a Closeable's lifetime to the calling composable and returns the same instance.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import java.io.Closeable

@Composable
fun <T : Closeable> T.closeOnDispose(): T {
    val closeable = this
    // Keyed on the receiver, so a new instance closes the old one.
    DisposableEffect(closeable) {
        onDispose {
            closeable.close()
        }
    }
    return closeable
}
