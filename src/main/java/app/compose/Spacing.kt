package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

    /** Steps of a 4.dp grid: x2 is 8.dp, x4 16.dp, x6 24.dp. */
    val x2: Dp get() = 8.dp
    val x4: Dp get() = 16.dp
    val x6: Dp get() = 24.dp

    /** Padding around a screen's text content, and around a text button's label. */
    val content: Dp get() = 16.dp
    val button: Dp get() = 8.dp
}
