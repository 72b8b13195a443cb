/*
 * Holds default dp paddings for horizontal, vertical, label and card insets.
 */
package design.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Paddings constructor(
    val horizontal: Dp = 16.dp,
    val vertical: Dp = 8.dp,
    val labelVertical: Dp = 4.dp,
    val card: Dp = 16.dp,
)
