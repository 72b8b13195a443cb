/*
 * Holds default dp spacing between components. Each small gap halves whatever base gap is passed,
 * so Gaps(cardContent = 24.dp) gives smallCardContent 12.dp.
 */
package design.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Gaps constructor(
    val content: Dp = 12.dp,
    val buttonGroup: Dp = 8.dp,
    val buttonContent: Dp = 8.dp,
    val cardDescription: Dp = 8.dp,
    val cardContent: Dp = 16.dp,
    val systemTop: Dp = 8.dp,
    val systemHorizontal: Dp = 16.dp,
    val systemBottom: Dp = 16.dp,
    val smallButtonContent: Dp = buttonContent / 2,
    val smallCardDescription: Dp = cardDescription / 2,
    val smallCardContent: Dp = cardContent / 2,
) {
}
