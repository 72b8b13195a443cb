/*
 * Draws one dot per page of an attached ViewPager2 and widens the current page's dot. When
 * fastScrollEnabled is set, dragging across the dots scrolls the pager. Setting pager rebuilds the
 * dots and registers the page callback and the touch listener. While the pager scrolls, the two
 * dots around the position share the extra width in proportion to the offset. Detaching from the
 * window unregisters the callback and clears pager.
 */
package com.cyvizo.bike.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import checks.intOr
import checks.intOrZero
import com.cyvizo.bike.android.R
import app.view.ext.DimenUtils

class DotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val smallDotSize = DimenUtils.pixelSize(R.dimen.dot_indicator_small)
    private val largeDotSize = DimenUtils.pixelSize(R.dimen.dot_indicator_large)
    /**
     * Holds only the dot views in page order, without the spacers between them, so index i is page
     * i.
     */
    private val dots = mutableListOf<View>()
    private var lastTouchX = 0f

    var pager: ViewPager2? = null
        set(value) {
            field = value
            attachListeners()
        }

    var fastScrollEnabled = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(pos: Int, offset: Float, px: Int) {
            // Every dot is reset to small, then the current and next dot are interpolated: with
            // small 8 and large 16 px, offset 0.25 gives them 14 and 10.
            dots.forEach { v -> v.layoutParams.width = smallDotSize }
            dots.getOrNull(pos)?.layoutParams?.width = interpolateDotWidth(1 - offset)
            dots.getOrNull(pos + 1)?.layoutParams?.width = interpolateDotWidth(offset)

            requestLayout()
        }
        override fun onPageSelected(pos: Int) {}
    }

    /**
     * Returns fastScrollEnabled, so touches are consumed only while fast scroll is on. Each move
     * passes the negated finger delta, scaled by itemCount.intOr(MAX_VISIBLE_DOTS), to fakeDragBy.
     */
    private val touchListener = { _: View, evt: MotionEvent ->
        if (fastScrollEnabled) {
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = evt.x
                    pager?.beginFakeDrag()
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> pager?.endFakeDrag()
                MotionEvent.ACTION_MOVE -> {
                    val newTouchX = evt.x
                    pager?.fakeDragBy(-(newTouchX - lastTouchX) * itemCount.intOr(MAX_VISIBLE_DOTS))
                    lastTouchX = newTouchX
                }
            }
        }

        fastScrollEnabled
    }

    private val itemCount: Int?
        get() = pager?.adapter?.itemCount

    private fun attachListeners() {
        redraw()

        pager?.let {
            it.registerOnPageChangeCallback(pageChangeListener)
            setOnTouchListener(touchListener)
        }
    }

    private fun interpolateDotWidth(offset: Float): Int =
        (smallDotSize + (largeDotSize - smallDotSize) * offset).toInt()

    private fun rebuildDots(currentPage: Int) {
        dots.clear()
        removeAllViews()
        // Spacers go only between dots, so n pages give n dots and n - 1 spacers.
        val n = itemCount.intOrZero()

        for (i in 0 until n) {
            View(context).also {
                it.layoutParams = LayoutParams(
                    if (i == currentPage) largeDotSize else smallDotSize,
                    smallDotSize
                )
                it.setBackgroundResource(R.drawable.dot)
                dots.add(it)
                addView(it)
            }
            if (i != n - 1) {
                View(context).also {
                    it.layoutParams = LayoutParams(
                        DimenUtils.pixelSize(R.dimen.colitem_spacing),
                        DimenUtils.pixelSize(R.dimen.colitem_spacing)
                    )
                    addView(it)
                }
            }
        }
    }

    /**
     * Rebuilds all dots from the pager's current item, and does nothing while pager is null.
     */
    fun redraw() {
        pager?.let { this.rebuildDots(it.currentItem) }
    }

    override fun onDetachedFromWindow() {
        pager?.unregisterOnPageChangeCallback(pageChangeListener)
        // This goes through the setter, whose redraw and registration are skipped for null. The
        // touch listener stays, but its pager calls then do nothing.
        pager = null

        super.onDetachedFromWindow()
    }

    private companion object {
        const val MAX_VISIBLE_DOTS = 5
    }
}
