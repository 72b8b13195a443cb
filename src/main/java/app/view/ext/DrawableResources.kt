package app.view.ext

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import services.AppServices

/**
 * Resolves a drawable resource id into a [Drawable].
 *
 * When the receiver is `null`, this returns `null`.
 *
 * @return [Drawable] for the resource, or `null` if the receiver is `null`.
 */
inline fun @receiver:DrawableRes Int?.resDrawable(): Drawable? = this?.let { AppServices.instance.drawables().get(it) }

/** Drawable resources of the app, read through [AppServices]. */
object DrawableResources {
    fun get(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppServices.instance.context, id)
    fun getDrawable(@DrawableRes id: Int): Drawable? = get(id)
}
