/*
 * Value-less singleton; covariance makes SealedBase<Nothing> usable as any SealedBase<T>.
 */
package app.types

object Empty: SealedBase<Nothing>()
