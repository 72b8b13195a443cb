/*
 * Hosts onboarding pages in a pager, with a shared animation, title, message and a dot indicator.
 * setPages gives the list to the pager, binds the first page and connects the dots. The listener
 * registered in onFinishInflate then reacts to each page change. It rebinds the shared views for
 * animated pages and hides them for text pages. Past the last animated page it slides them along
 * with the scroll, and it forwards every selection to registered listeners. nextPage and
 * previousPage step the pager and clamp its index.
 */
package com.cyvizo.bike.android.views.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager

import bike.donkey.animation.AnimationView

import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.onboarding.OnboardingPage
import com.cyvizo.bike.android.views.DotIndicator

class OnboardingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface PageSelectionListener {
        fun onPageChanged(position: Int, page: OnboardingPage)
    }

    /**
     * Cleared in onDetachedFromWindow, so listeners have to be added again after the view is
     * reattached.
     */
    private val pageSelectionListeners = mutableListOf<PageSelectionListener>()

    /**
     * Lazy because the pager exists only after init has inflated the layout.
     */
    val pager: OnboardingPager by lazy { findViewById<OnboardingPager>(R.id.pager) }

    init {
        inflate(context, R.layout.view_onboarding, this)
    }

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Example: with pages [Animated, Animated, Text], lastAnimationIndex is 1, so swiping
            // from page 1 toward page 2 shifts the shared views left by the scrolled pixels.
            // indexOfLast gives -1 when no page is animated, and then every position matches.
            val lastAnimationIndex = pager.data.indexOfLast { it is OnboardingPage.AnimatedPage }
            if (position >= lastAnimationIndex) {
                // as we are scrolling past the last animation page, we need to carefully apply
                // the appropriate translations to our views
                val animationOffset = -positionOffsetPixels.toFloat()
                listOf(
                        findViewById<AnimationView>(R.id.animationView),
                        findViewById<TextView>(R.id.title),
                        findViewById<TextView>(R.id.message)
                ).forEach {
                    it.translationX = animationOffset
                }
            }
        }

        override fun onPageSelected(position: Int) {
            val page = pager.data[position]
            // Binding is posted to run after this callback returns, while the listeners below are
            // told at once.
            pager.post {
                // A page of neither type leaves the group's visibility unchanged.
                if (page is OnboardingPage.AnimatedPage) {
                    findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    bindPage(page)
                } else if (page is OnboardingPage.TextPage) {
                    findViewById<Group>(R.id.group).visibility = View.INVISIBLE
                }
            }

            pageSelectionListeners.forEach { it.onPageChanged(position, page) }
        }
    }

    private fun bindAnimation(page: OnboardingPage.AnimatedPage) {
        // When the page supplies no animation, the view keeps whatever it was already playing.
        page.animation()?.let {
            findViewById<AnimationView>(R.id.animationView).apply {
                play()
                setAnimation(it)
                playLoopFromMarker(page.loopMarker())
            }
        }
    }

    private fun bindPage(page: OnboardingPage) = with(page) {
        // The cast throws for a TextPage, so only animated pages may reach here, and that includes
        // the first page passed to setPages.
        bindAnimation(page as OnboardingPage.AnimatedPage)
        findViewById<TextView>(R.id.title).setText(title())
        findViewById<TextView>(R.id.message).setText(message())
    }

    fun nextPage() {
        pager.apply {
            setCurrentItem(currentItem + 1)
        }.also {
            // Clamps the index to the last page after the step.
            it.currentItem = it.currentItem.coerceAtMost(it.data.lastIndex)
        }
    }

    fun previousPage() {
        pager.apply {
            setCurrentItem(this.currentItem - 1)
        }.also {
            it.currentItem = it.currentItem.coerceAtLeast(0)
        }
    }

    fun removePageSelectionListener(listener: PageSelectionListener) {
        pageSelectionListeners.remove(listener)
    }

    fun addPageSelectionListener(listener: PageSelectionListener) {
        pageSelectionListeners += listener
    }

    /**
     * Also true for an empty list, because lastIndex is then -1.
     */
    fun isOnLastPage() = pager.currentItem >= pager.data.lastIndex

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageSelectionListeners.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        pager.apply {
            // This runs before setPages, when data is usually still empty, so setPages sets the
            // limit again.
            offscreenPageLimit = pager.data.count() // keep all pages laid out in advance
            addOnPageChangeListener(pageListener)
        }
    }

    fun setPages(pages: List<OnboardingPage>) {
        pager.data = pages
        pager.offscreenPageLimit = pages.count() // keep all pages laid out in advance
        // Throws on an empty list.
        bindPage(pages[0])
        // The dots are connected after the new adapter is in place, so they read its page count.
        findViewById<DotIndicator>(R.id.dots).setViewPager(pager)
    }
}
