package helpers

import androidx.annotation.DimenRes
import app.view.ext.DimenUtils

/** A dimension resource in whole pixels. */
fun toPixels(@DimenRes id: Int): Int = DimenUtils.dimenPx(id)

val @receiver:DimenRes Int.toPixels: Int get() = DimenUtils.dimenPx(this)
