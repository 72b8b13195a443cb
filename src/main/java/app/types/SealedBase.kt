/*
 * Covariant sealed root; its direct subclasses must share this module and package.
 */
package app.types

sealed class SealedBase<out T: Any>
