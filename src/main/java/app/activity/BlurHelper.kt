/*
 * Produces a blurred drawable from a bitmap or from a view's rendering. It shrinks the image and
 * runs RenderScript's intrinsic blur over it. blurView turns the view into a bitmap and hands it
 * to blur.
 */
package app.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import app.view.ext.asBitmap
import kotlin.math.roundToInt

object BlurHelper {

    fun blur(image: Bitmap, context: Context): BitmapDrawable {
        // Blurring a shrunken copy cuts the work, and the result keeps the smaller size: a
        // 1000×600 image becomes 400×240.
        val scaleRatio = 0.4f
        val scaledImage = Bitmap.createScaledBitmap(
                image,
                (image.width * scaleRatio).roundToInt(),
                (image.height * scaleRatio).roundToInt(),
                false
        )
        val blurRadius = 20.0f
        val result = Bitmap.createBitmap(scaledImage)
        val rs = RenderScript.create(context)
        // U8_4 is the four-channel, eight-bit element that matches ARGB_8888 pixels.
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, scaledImage)
        val tmpOut = Allocation.createFromBitmap(rs, result)
        theIntrinsic.setRadius(blurRadius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        // Copies the blurred pixels into result before the allocations and context are destroyed.
        tmpOut.copyTo(result)
        // Releases the native RenderScript objects created for this one call.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()
        return BitmapDrawable(context.resources, result)
    }

    fun blurView(view: View): BitmapDrawable {
        val viewBitmap = view.asBitmap()
        val context = view.context
        return blur(viewBitmap, context)
    }
}
