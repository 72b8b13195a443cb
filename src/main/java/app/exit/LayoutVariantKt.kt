/*
 * Returns this layout variant, or CONTROL when it is null.
 */
package app.exit

fun LayoutVariant?.orDefault() = this ?: LayoutVariant.default
