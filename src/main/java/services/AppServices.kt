package services

import android.content.Context
import app.view.ext.BitmapLoader
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.DrawableResources
import resources.StringResolver

/**
 * The app's resources for code without a Context: strings, dimens, colours, drawables, bitmaps.
 * The last one created (the Koin single, or a test's) is [instance].
 */
class AppServices(val context: Context) {
    private val strings = StringResolver(context)

    init {
        instance = this
    }

    fun stringFormatter(): StringResolver = strings
    fun dimens(): DimenUtils = DimenUtils
    fun colors(): ColorResolver = ColorResolver
    fun drawables(): DrawableResources = DrawableResources
    fun bitmaps(): BitmapLoader = BitmapLoader

    companion object {
        lateinit var instance: AppServices

        val strings: StringResolver get() = instance.strings
        val stringResolver: StringResolver get() = instance.strings
        fun stringResolver(): StringResolver = instance.strings
    }
}
