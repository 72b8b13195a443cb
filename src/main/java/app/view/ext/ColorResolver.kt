package app.view.ext

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import services.AppServices

/**
 * Resolves a color resource id into an [ColorInt].
 *
 * When the receiver is `null`, this returns `-1`.
 *
 * @return [ColorInt] for the resource, or `-1` if the receiver is `null`.
 */
@ColorInt
inline fun @receiver:ColorRes Int?.resColorInt(): Int =
    this?.let { AppServices.instance.colors().get(it) }.unwrapOrMinusOne()

/**
 * Resolves a color resource id into a hex string.
 *
 * When the receiver is `null`, this returns `#FFFFFF`.
 *
 * @return Hex color string, or `#FFFFFF` if the receiver is `null`.
 */
inline fun @receiver:ColorRes Int?.resColorHex(): String =
    this?.let { AppServices.instance.colors().colorHex(it) }.orWhiteHex()

/**
 * Resolves a color resource id into a [ColorStateList] suitable for themed tinting.
 *
 * When the receiver is `null`, this returns a default state list backed by a white color int.
 *
 * @return [ColorStateList] for the resource, or a default list if the receiver is `null`.
 */
inline fun @receiver:ColorRes Int?.resColorStateList(): ColorStateList =
    this?.let { AppServices.instance.colors().colorStateList(it) }.orDefaultStates()

@ColorInt
fun resolveColor(@ColorRes id: Int): Int = ColorResolver.get(id)

/** Colour resources of the app, read through [AppServices]. */
object ColorResolver {
    private val context get() = AppServices.instance.context
    @ColorInt fun get(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    fun colorHex(@ColorRes id: Int): String = String.format("#%06X", 0xFFFFFF and get(id))
    fun colorStateList(@ColorRes id: Int): ColorStateList =
        ContextCompat.getColorStateList(context, id) ?: ColorStateList.valueOf(get(id))
    @ColorInt fun getColor(@ColorRes id: Int): Int = get(id)
    @ColorInt fun colorOf(@ColorRes id: Int): Int = get(id)
    @ColorInt fun resolve(@ColorRes id: Int): Int = get(id)
    @ColorInt fun resolveColor(@ColorRes id: Int): Int = get(id)
    fun getColorStateList(@ColorRes id: Int): ColorStateList = colorStateList(id)
    fun tintOf(@ColorRes id: Int): ColorStateList = colorStateList(id)
}

fun @receiver:ColorRes Int.toColorStateList(): ColorStateList = resColorStateList()
