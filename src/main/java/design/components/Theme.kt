/*
 * Gives composables access to the design tokens. Each getter is composable and reads current from
 * the object Funnel returns for that token group, so it can only be called from composable code.
 */
package design.components

import androidx.compose.runtime.Composable

object Theme {

    val color: DonkeyColors
        @Composable
        get() = Funnel.colors().current

    val gap: Gaps
        @Composable
        get() = Funnel.gap().current

    val padding: Paddings
        @Composable
        get() = Funnel.padding().current

    val shape: DonkeyShapes
        @Composable
        get() = Funnel.shape().current

    val size: Sizes
        @Composable
        get() = Funnel.size().current

    val textStyle: DonkeyTypography
        @Composable
        get() = Funnel.textStyle().current
}
