package app.exit

/**
 * Null from an unknown entry falls back to CONTROL and its layout.
 */
val LayoutVariant?.orDefault get() = this ?: LayoutVariant.default
