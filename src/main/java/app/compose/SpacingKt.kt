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

val Spacing.regular: Dp
    get() = 12.dp

/** Paddings of screens and of small controls such as a sheet's handle. */
class Dimensions(val padding: Dp = 8.dp, val screenPadding: Dp = 16.dp)

val MaterialTheme.dimensions: Dimensions
    get() = Dimensions()

val Spacing.toolbarTitlePadding: Dp
    get() = 8.dp

val Spacing.headerSpacing: Dp
    get() = 16.dp
