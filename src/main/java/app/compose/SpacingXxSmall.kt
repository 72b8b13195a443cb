package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The smallest step, below extraSmall: hairline elevations and gaps. */
val Spacing.xxSmall: Dp
    get() = 1.dp
