/*
 * Tints ripples with the surrounding content color and applies fixed alpha values for each
 * interaction state.
 */
package design.components

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

internal object DonkeyRippleTheme : RippleTheme {

        /**
         * The ripple color follows LocalContentColor, so it matches whatever content color the
         * enclosing composable provides.
         */
        @Composable
        override fun defaultColor() = LocalContentColor.current

        /**
         * The arguments are the dragged, focused, hovered and pressed alphas, in that order, and
         * they stay the same whatever the ripple color is.
         */
        @Composable
        override fun rippleAlpha() = RippleAlpha(0.2f, 0.12f, 0.08f, 0.16f)
}
