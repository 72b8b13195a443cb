package bike.donkey.core.extensions

import android.view.View
import androidx.annotation.DimenRes
import app.view.ext.DimenUtils

fun Boolean?.isTrue(): Boolean = this == true

@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = this == true

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun dimenPx(@DimenRes id: Int): Int = DimenUtils.dimenPx(id)
