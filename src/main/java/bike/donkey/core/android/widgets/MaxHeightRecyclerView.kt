/*
 * A RecyclerView whose height is capped at maxHeight, whatever height its parent offers.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.R
import app.view.ext.dimensionPixelSize

class MaxHeightRecyclerView(
    context: Context,
    attributes: AttributeSet
) : RecyclerView(context, attributes) {

    /**
     * Defaults to the switch_recycler_max_height_more dimension; a new value takes effect only at
     * the next measure pass.
     */
    var maxHeight: Int = dimensionPixelSize(
        R.dimen.switch_recycler_max_height_more
    )

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The parent's height spec is dropped and replaced with AT_MOST maxHeight, so the list
        // wraps its content up to maxHeight, even when the parent asks for an exact or smaller
        // height.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                maxHeight,
                View.MeasureSpec.AT_MOST
            )
        )
    }
}
