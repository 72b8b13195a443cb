/*
 * An ImageView that takes the width it is offered and sets its height to keep the drawable's
 * aspect ratio, falling back to normal measuring when no drawable is set.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ProportionalImageView(
    context: Context,
    attributes: AttributeSet
) : AppCompatImageView(
    context,
    attributes
) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = getDrawable()
        if (d != null) {
            // Keep the drawable's aspect ratio at the given width
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // Integer arithmetic: width 300 with a 400x200 drawable gives 300*200/400 = 150; the
            // spec's mode is ignored and only its size is used.
            val height = (width * d.getIntrinsicHeight() / d.getIntrinsicWidth())
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
