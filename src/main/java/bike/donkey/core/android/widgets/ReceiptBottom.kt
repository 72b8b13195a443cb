/*
 * Draws a white filled shape the full width of the view, ending in a row of 11 semicircular
 * notches along its bottom edge, like torn receipt paper. The width is split into 34 units of size
 * edge, so the notches scale with the view. The path runs from the top-left down to baseHeight,
 * along the notched edge, then up the right side, and the fill closes it back to the origin.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import bike.donkey.core.R

class ReceiptBottom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var path = Path()
    private var paint = Paint()
    private var rect = RectF()

    /**
     * Extra height above the notches, so the view must be at least edge plus this margin tall for
     * the notches to show.
     */
    private val edgeMargin = resources.getDimensionPixelSize(R.dimen.screenEdge_margin_stretched)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 34 units: one unit at each end, 11 notches two units wide, and 10 one-unit gaps between
        // them; for example, width 340 gives edge 10.
        val edge = width / 34f

        // The shared Paint is reset on every draw, so no settings carry over between frames.
        paint.reset()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val baseHeight = edge + edgeMargin

        path.reset()
        path.lineTo(0f, baseHeight)
        path.lineTo(edge * 0.5f, baseHeight)

        var currentHorizontal = 0f

        // Cut semicircular notches along the bottom edge
        for (i in 0 until 11) {
            // Notch centres fall at 2, 5, 8 ... 32 units; with edge 10 that is 20, 50, ... 320.
            currentHorizontal = edge * 2 + (edge * 3) * i
            rect.set(
                currentHorizontal - edge,
                baseHeight - edge,
                currentHorizontal + edge,
                baseHeight + edge
            )
            path.lineTo(currentHorizontal - edge, baseHeight)
            // A 180-degree sweep from the left point passes through the top of the circle, so each
            // arc cuts up into the filled area by one edge.
            path.arcTo(rect, 180f, 180f, false)
            path.lineTo(currentHorizontal + 1.5f * edge, baseHeight)
        }

        // The last centre is 32 units, so this ends the path at 34 units, the full view width.
        path.lineTo(currentHorizontal + 2 * edge, baseHeight)
        path.lineTo(currentHorizontal + 2 * edge, 0f)

        canvas.drawPath(path, paint)
    }
}
