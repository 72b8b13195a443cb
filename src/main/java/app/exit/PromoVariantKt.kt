/*
 * Returns this promo variant, or CONTROL when it is null.
 */
package app.exit

fun PromoVariant?.orDefault() = this ?: PromoVariant.default
