package app.compose

import androidx.compose.ui.unit.Dp

/**
 * Margins and padding of an app.
 */
interface Spacing {
    /**
     * Plain Float values rather than Dp, so callers apply the unit.
     */
    val extraSmall: Dp
    val small: Dp
    val medium: Dp
    val large: Dp
    val extraLarge: Dp
    val huge: Dp
}
