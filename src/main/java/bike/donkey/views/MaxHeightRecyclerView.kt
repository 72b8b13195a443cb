/*
 * Caps a list's height by replacing the parent's height spec with AT_MOST maxHeight on every
 * measure, so the list wraps its content up to that limit and ignores the parent's own height
 * limit.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.extensions.dimenPixelSize

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Assigning this does not request a new layout; the new cap applies on the next measure pass.
     */
    var maxHeight: Int = R.dimen.switch_recycler_max_height_more.dimenPixelSize


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
