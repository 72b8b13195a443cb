package app.exit

/**
 * Null, as from fromEntry on an unknown entry, falls back to CONTROL.
 */
val EndingVariant?.orDefault get() = this ?: EndingVariant.default
