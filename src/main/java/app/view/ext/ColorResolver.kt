package app.view.ext

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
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
