package design.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation levels of the theme.
 * @property level0 level 0 elevation
 * @property level1 level 1 elevation
 * @property level2 level 2 elevation
 * @property level3 level 3 elevation
 * @property level4 level 4 elevation
 */
data class DonkeyElevation(
    val level0: Dp = 0.dp,
    val level1: Dp = 1.dp,
    val level2: Dp = 4.dp,
    val level3: Dp = 8.dp,
    val level4: Dp = 24.dp,
)
