package app.view.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import services.AppServices

/**
 * Decodes this resource id into a [Bitmap] using the app's bitmap service.
 *
 * @param options Optional [BitmapFactory.Options] passed through to the decoder.
 * @return The decoded [Bitmap] instance.
 */
inline fun Int.decodeBitmap(
    options: BitmapFactory.Options? = null,
): Bitmap = AppServices.instance.bitmaps().decode(this, options)

/** Decodes the app's drawable resources into bitmaps. */
object BitmapLoader {
    fun decode(id: Int, options: BitmapFactory.Options?): Bitmap =
        BitmapFactory.decodeResource(AppServices.instance.context.resources, id, options)
    fun loadBitmap(id: Int, options: BitmapFactory.Options?): Bitmap = decode(id, options)
}
