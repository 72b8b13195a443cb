/*
 * Holds a default dimension scale: a 1 dp border, then steps from 20 to 64 dp, plus a nested icon
 * scale from 12 to 40 dp. Because these are data classes, callers can override single steps with
 * copy.
 */
package design.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Sizes(
    val border: Dp = 1.dp,
    val xxSmall: Dp = 20.dp,
    val xSmall: Dp = 24.dp,
    val small: Dp = 32.dp,
    val medium: Dp = 40.dp,
    val large: Dp = 48.dp,
    val xLarge: Dp = 56.dp,
    val xxLarge: Dp = 64.dp,
    val icon: Icon = Icon()
) {
    data class Icon(
        val xxSmall: Dp = 12.dp,
        val xSmall: Dp = 16.dp,
        val small: Dp = 20.dp,
        val medium: Dp = 24.dp,
        val large: Dp = 32.dp,
        val xLarge: Dp = 40.dp
    )
}
