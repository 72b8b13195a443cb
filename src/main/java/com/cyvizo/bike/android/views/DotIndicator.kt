/*
 * Draws one dot per page of a ViewPager in a centered horizontal row, with the current page's dot
 * widened. setViewPager reads the page count, rebuilds the dots through addDots and registers
 * scrollHandler. During a swipe, scrollHandler resets every dot to the base width. It then splits
 * the extra width between the page being left and the next one, according to the scroll offset.
 * The field count is shared by both paths and has to match the number of child views.
 */
package com.cyvizo.bike.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import app.view.ext.DimenUtils
import bike.donkey.core.utils.DrawableUtils
import bike.donkey.core.util.NumberHelper
import bike.donkey.model.R

class DotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of dots, set only by setViewPager; onPageScrolled calls getChildAt for each index
     * below it and uses the result without a null check.
     */
    var count = 0
    private val dotSize = DimenUtils.getDimensionPixelSize(R.dimen.dot_size)
    private val dotSizeExt = DimenUtils.getDimensionPixelSize(R.dimen.dot_size_ext)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The transparent divider spaces the dots, and SHOW_DIVIDER_MIDDLE places it only between
        // neighbours, not before the first or after the last.
        dividerDrawable = DrawableUtils.getDrawable(R.drawable.divider_transparent)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun setViewPager(view: ViewPager) {
        // ensure we don't have extra scroll handlers
        view.removeOnPageChangeListener(scrollHandler)

        // A pager without an adapter yields 0, so the row is left empty.
        count = NumberHelper.orZero(view.adapter?.count)
        addDots(view.currentItem)
        view.addOnPageChangeListener(scrollHandler)
    }

    private val scrollHandler = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {}

        // Example with dotSize 10 and dotSizeExt 30, at position 2 with offset 0.25: dot 2 gets 20
        // * 0.75 + 10 = 25 and dot 3 gets 20 * 0.25 + 10 = 15, so the two widths always add up to
        // dotSize + dotSizeExt, up to truncation.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // set all dots to default size
            for (i in 0 until count) {
                getChildAt(i).layoutParams.apply { width = dotSize }
            }

            // set current dot size, relative to swipe distance, and adjacent dot size
            getChildAt(position).layoutParams.width = dotSizeForOffset(1 - positionOffset)

            // getChildAt returns null past the last child, so on the last page there is no
            // neighbour to widen.
            getChildAt(position + 1)?.apply {
                layoutParams.width = dotSizeForOffset(positionOffset)
            }

            // Changing the width in layoutParams has no visible effect until a new layout pass
            // runs.
            requestLayout()
        }
    }

    private fun addDots(currentItem: Int) {
        removeAllViews()

        for (i in 0 until count) {
            View(context).apply {
                // Only the current page's dot is created at the extended width; every dot's height
                // stays at the base size.
                layoutParams = LayoutParams(
                        if (i == currentItem) DimenUtils.getDimensionPixelSize(R.dimen.dot_size_ext) else DimenUtils.getDimensionPixelSize(R.dimen.dot_size),
                        DimenUtils.getDimensionPixelSize(R.dimen.dot_size)
                )
                setBackgroundResource(R.drawable.shape_dot)

                addView(this)
            }
        }
    }

    // interpolates between the default and the extended dot size
    private fun dotSizeForOffset(offset: Float) = ((dotSizeExt - dotSize) * offset + dotSize).toInt()
}
