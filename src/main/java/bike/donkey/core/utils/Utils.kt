package bike.donkey.core.utils

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.view.ext.DrawableResources
import app.view.ext.formatCompact

/** Duration texts of the ride chronometer. */
object DurationFormat {
    fun fromMinutes(minutes: Long): Long = minutes * 60_000L

    /** A duration in milliseconds in the compact duration format. */
    fun format(millis: Long): String = millis.formatCompact()
}

object DrawableUtils {
    fun getDrawable(@DrawableRes id: Int): Drawable? = DrawableResources.get(id)
}
