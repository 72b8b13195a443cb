/*
 * Null fallbacks and alpha replacement for packed colour ints; the resColor helpers in this
 * package finish their null case here.
 */
package app.view.ext

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

/**
 * -1 has every ARGB bit set, so a null becomes opaque white.
 */
@ColorInt
fun @receiver:ColorInt Int?.unwrapOrMinusOne(): Int = this ?: -1

fun String?.orWhiteHex(): String = this ?: "#FFFFFF"

fun ColorStateList?.orDefaultStates(): ColorStateList = this ?: ColorStateList.valueOf(-1)

object ColorWithAlpha {
    @ColorInt fun withAlpha(@ColorInt color: Int, alpha: Int): Int = color.withAlpha(alpha)
}
