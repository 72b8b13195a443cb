package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.MaterialTheme as Material3Theme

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
