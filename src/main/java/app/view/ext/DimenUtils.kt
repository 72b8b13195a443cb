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

/** Dimen resources of the app, read through [AppServices]. */
object DimenUtils {
    private val res get() = AppServices.instance.context.resources
    fun get(@DimenRes id: Int): Float = res.getDimension(id)
    fun pixels(@DimenRes id: Int, round: Boolean): Int =
        if (round) res.getDimensionPixelSize(id) else res.getDimensionPixelOffset(id)
    fun dimen(@DimenRes id: Int): Float = get(id)
    fun dimension(@DimenRes id: Int): Float = get(id)
    fun getDimen(@DimenRes id: Int): Float = get(id)
    fun getDimension(@DimenRes id: Int): Float = get(id)
    fun getDimenSize(@DimenRes id: Int): Float = get(id)
    fun dimenPx(@DimenRes id: Int): Int = pixels(id, true)
    fun dimenPixels(@DimenRes id: Int): Int = pixels(id, true)
    fun getDimenPixels(@DimenRes id: Int): Int = pixels(id, true)
    fun dimensionPixelSize(@DimenRes id: Int): Int = pixels(id, true)
    fun getDimensionPixelSize(@DimenRes id: Int): Int = pixels(id, true)
    fun getPixelSize(@DimenRes id: Int): Int = pixels(id, true)
    fun getPixels(@DimenRes id: Int): Int = pixels(id, true)
    fun pixelSize(@DimenRes id: Int): Int = pixels(id, true)
}
