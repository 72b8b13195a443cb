/*
 * Picks one horizontal slide for every navigation action, based only on whether the action is a
 * pop; the from and to screens play no part.
 */
package app.compose.screen

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import bike.donkey.core.android.compose.activity.Screen
import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavTransitionScope
import dev.olshevski.navigation.reimagined.NavTransitionSpec

/**
 * A new screen slides in from the right; a popped one slides out to the right.
 */
object ScreenTransitionSpec : NavTransitionSpec<Screen> {
    /**
     * The lambdas take the full width in pixels. On Pop the incoming screen starts at minus the
     * width, off the left edge, while the outgoing one leaves to plus the width. Every other
     * action mirrors both offsets.
     */
    override fun NavTransitionScope.getContentTransform(action: NavAction, from: Screen, to: Screen): ContentTransform =
        if (action == NavAction.Pop) slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
        else slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
}
