/*
 * Returns this variant, or CONTROL when it is null.
 */
package app.exit

fun EndingVariant?.orDefault() = this ?: EndingVariant.default
