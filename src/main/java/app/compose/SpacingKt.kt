package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Margins and padding of an app.
 */
val MaterialTheme.spacing: Spacing
    get() = SpacingScale

/**
 * Margins and padding of an app.
 */
val Material3Theme.spacing: Spacing
    get() = SpacingScale

val Spacing.toolbarElevation: Dp
    get() = 4.dp
