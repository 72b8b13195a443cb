package app.view.ext

import androidx.annotation.DimenRes
import checks.floatOrZero
import checks.intOrZero
import services.AppServices

/**
 * Resolves a dimen resource id into a [Float].
 *
 * When the receiver is `null`, this returns `0.0f`.
 *
 * @return The dimen value as [Float], or `0.0f` if the receiver is `null`.
 */
inline fun @receiver:DimenRes Int?.resDimenFloat(): Float =
    this?.let { AppServices.instance.dimens().get(it) }.floatOrZero()

/**
 * Resolves a dimen resource id into integer pixels.
 *
 * When the receiver is `null`, this returns `0`.
 *
 * @return The dimen value in pixels as [Int], or `0` if the receiver is `null`.
 */
inline fun @receiver:DimenRes Int?.resDimenPixels(): Int =
    this?.let { AppServices.instance.dimens().pixels(it, false) }.intOrZero()

/**
 * Resolves a dimen resource id into integer pixels, with the rounding flag set.
 *
 * When the receiver is `null`, this returns `0`.
 *
 * @return The dimen value in pixels as [Int], or `0` if the receiver is `null`.
 */
inline fun @receiver:DimenRes Int?.resDimenPixelsRound(): Int =
    this?.let { AppServices.instance.dimens().pixels(it, true) }.intOrZero()
