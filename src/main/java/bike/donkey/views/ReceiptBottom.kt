/*
 * Fills a white band from the top of the view down to a baseline, with eleven semicircular notches
 * along the bottom edge. The shape is rebuilt on every draw from the current width, and the reused
 * path, paint and bounds are reset first.
 */
package bike.donkey.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import bike.donkey.core.extensions.dimenf

/**
 * Draws the bottom edge of a receipt with semicircular notches.
 */ class ReceiptBottom(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The unit w is a thirty-fourth of the width: half-unit edges, eleven notches two units
        // wide and ten one-unit gaps add up to exactly 34w.
        val w = width / 34f
        paint.reset()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // The baseline sits one radius plus the margin below the top, so each notch peaks exactly
        // one margin below the top.
        val h = w + R.dimen.screenEdge_margin_stretched.dimenf
        path.reset()
        path.lineTo(0f, h)
        path.lineTo(w * 0.5f, h)
        var intendedX = 0f
        (0..10).forEach {
            // With a width of 340, w is 10: notch 0 is centred at 20 and spans 10 to 30, notch 10
            // is centred at 320 and spans 310 to 330, and the path ends at 340.
            val startX = w + w + (it * 3) * w
            val lx = startX - w
            bounds.set(lx, h - w, startX + w, h + w)

            path.lineTo(startX - w, h)
            // Starting at 180° and sweeping 180° clockwise runs from the left point over the top
            // to the right point, so each notch bites upward into the filled area.
            path.arcTo(bounds, 180f, 180f, false)
            intendedX = startX + w + 0.5f * w
            path.lineTo(intendedX, h)
        }
        intendedX += 0.5f * w
        path.lineTo(intendedX, h)
        // Filling closes the path back to the origin, which forms the flat top edge.
        path.lineTo(intendedX, 0f)

        canvas?.drawPath(path, paint)
    }
}
