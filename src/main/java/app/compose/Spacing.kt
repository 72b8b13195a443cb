package app.compose

/**
 * Margins and padding of an app.
 */
interface Spacing {
    /**
     * Plain Float values rather than Dp, so callers apply the unit.
     */
    val extraSmall: Float
    val small: Float
    val medium: Float
    val large: Float
    val extraLarge: Float
    val huge: Float
}
