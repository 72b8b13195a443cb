/*
 * Gives the Spacing interface's six steps fixed Dp values from 2.dp up to 32.dp, with medium at
 * 4.dp and small at 8.dp.
 */
package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale definition
 */
internal object SpacingScale : Spacing {
    override val large: Dp = 16.dp
    override val extraSmall: Dp = 2.dp
    override val small: Dp = 8.dp
    override val medium: Dp = 4.dp
    override val huge: Dp = 24.dp
    override val extraLarge: Dp = 32.dp
}
