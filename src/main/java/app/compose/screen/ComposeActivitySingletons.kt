/*
 * Holds two composable lambdas in a single object, each filling the available space with a Box.
 */
package app.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bike.donkey.core.android.compose.activity.Scope
import bike.donkey.core.android.compose.activity.Screen
import androidx.compose.animation.AnimatedVisibilityScope
import dev.olshevski.navigation.reimagined.ScopingAnimatedNavHostScope

object ComposeActivitySingletons {

    /**
     * Draws only an empty full-size Box and does not use its animation scope receiver.
     */
    val layoutContent: @Composable AnimatedVisibilityScope.() -> Unit = { Box(Modifier.fillMaxSize()) }

    /**
     * Draws the given screen's own Content inside a full-size Box; the nav host scope receiver
     * goes unused.
     */
    val navHostContent: @Composable ScopingAnimatedNavHostScope<out Screen, Scope>.(Screen) -> Unit = { screen ->
        Box(Modifier.fillMaxSize()) {
            screen.Content()
        }
    }
}
