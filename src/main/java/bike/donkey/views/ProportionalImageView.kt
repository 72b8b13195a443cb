/*
 * Makes the image fill the offered width and takes its height from the drawable's aspect ratio;
 * with no drawable it falls back to normal measuring.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ProportionalImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val w = View.MeasureSpec.getSize(widthMeasureSpec)
            // Integer math that ignores the height spec: width 300 with a 100×200 drawable gives
            // 300*200/100 = 600.
            val h = w * d.intrinsicHeight / d.intrinsicWidth
            setMeasuredDimension(w, h)
        }
    }
}
