package app.view.ext

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import services.AppServices

/**
 * Resolves a drawable resource id into a [Drawable].
 *
 * When the receiver is `null`, this returns `null`.
 *
 * @return [Drawable] for the resource, or `null` if the receiver is `null`.
 */
inline fun @receiver:DrawableRes Int?.resDrawable(): Drawable? = this?.let { AppServices.instance.drawables().get(it) }
