package app.exit

/**
 * Null, such as an unmatched fromEntry result, falls back to CONTROL.
 */
val PromoVariant?.orDefault get() = this ?: PromoVariant.default
