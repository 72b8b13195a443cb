/*
 * Shows onboarding pages in a ViewPager2 that is linked to a dot indicator. setPages builds the
 * adapter. Each page binds an animation or an image, a title and a nested list of HTML texts. A
 * page-change callback forwards page selections to the registered listeners and shifts the content
 * of the later pages while scrolling. nextPage and previousPage step the pager and keep the item
 * within range. Detaching unregisters the callback and clears every listener, so listeners must be
 * added again after a reattach.
 */
package com.cyvizo.bike.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyvizo.bike.android.screens.onboarding.OnboardingPage
import app.ui.binding.AnimatedListBinding
import app.ui.binding.DotPagerBinding
import app.ui.binding.HtmlTextBinding
import app.view.ext.getLayoutInflater
import app.view.ext.layoutInflater
import ui.viewbinding.setupRecyclerView
import ui.viewbinding.setupViewPager
import kotlin.math.max
import kotlin.math.min

class OnboardingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DotPagerBinding.inflate(context.layoutInflater, this)

    private val listeners = mutableListOf<OnPageListener>()
    private val pages = mutableListOf<OnboardingPage>()

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // This is one past the index of the last Animation or Image page. For [Image,
            // Animation, Text] it is 1 + 1 = 2, and with no such page it is 0.
            val lastImageIndex =
                pages.indexOfLast { it is OnboardingPage.Animation || it is OnboardingPage.Image } + 1

            // Only the pages from the last animation/image page on move their content with the scroll
            if (position < lastImageIndex - 1) {
                // With lastImageIndex 2, position 0 returns here, and scrolls from position 1
                // onward shift content.
                return
            }

            // Returns when the page view for this position is not currently laid out.
            val views = findPageView(position) ?: return

            // All three content views get the same negative offset, which returns to 0 once the
            // scroll settles with offset 0.
            views.idAnim.translationX = -positionOffsetPixels.toFloat()
            views.idTitle.translationX = -positionOffsetPixels.toFloat()
            views.idRecyclerView.translationX = -positionOffsetPixels.toFloat()
        }

        override fun onPageSelected(position: Int) {
            // The page is read now, but the loop change is posted to a later UI pass, when the
            // selected page's view can be looked up.
            val page = pages[position]
            binding.pager.post {
                findPageView(position)?.idAnim?.setLoop(false)
            }

            // Listeners are called in the order they were added.
            listeners.forEach { it.onPageChanged(position, page) }
        }
    }

    fun addOnPageListener(listener: OnPageListener) {
        listeners.add(listener)
    }

    fun removeOnPageListener(listener: OnPageListener) {
        listeners.remove(listener)
    }

    /**
     * This is also true with no pages, since lastIndex is -1 and currentItem is at least 0.
     */
    val isLastPage
        get() = binding.pager.currentItem >= pages.lastIndex

    fun nextPage() {
        // The second call clamps to lastIndex, so on the last of three pages the item stays at 2.
        binding.pager.setCurrentItem(binding.pager.currentItem + 1)
        binding.pager.setCurrentItem(min(binding.pager.currentItem, pages.lastIndex))
    }

    fun previousPage() {
        // The second call clamps to 0, so on the first page the item stays at 0.
        binding.pager.setCurrentItem(binding.pager.currentItem - 1)
        binding.pager.setCurrentItem(max(binding.pager.currentItem, 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the callback registered in onFinishInflate from being added a
        // second time.
        binding.pager.unregisterOnPageChangeCallback(callback)
        binding.pager.registerOnPageChangeCallback(callback)
    }

    override fun onDetachedFromWindow() {
        binding.pager.unregisterOnPageChangeCallback(callback)
        listeners.clear()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registers at inflation so page events arrive even before the first attach.
        binding.pager.registerOnPageChangeCallback(callback)
    }

    fun setPages(newPages: List<OnboardingPage>) {
        // Pages are appended, so a second call adds to the existing list instead of replacing it.
        pages.addAll(newPages)
        // Keeping every page offscreen keeps all page views created, so findPageView can reach
        // pages that are not on screen.
        binding.pager.offscreenPageLimit = pages.size
        binding.pager.setupViewPager<AnimatedListBinding> {
            onCreateBinding = {
                AnimatedListBinding.inflate(it.getLayoutInflater(), it, false)
            }
            itemCount = pages.size
            // At most one of the two safe casts succeeds, and it decides whether idAnim gets an
            // animation or a drawable.
            bindAction = { position, itemBinding ->
                val page = pages[position]
                itemBinding.bindAnimationPage(page as? OnboardingPage.Animation)
                itemBinding.applyImageResource(page as? OnboardingPage.Image)
                itemBinding.idTitle.text = page.title
                itemBinding.idRecyclerView.setupRecyclerView<HtmlTextBinding> {
                    onCreateBinding = {
                        HtmlTextBinding.inflate(it.getLayoutInflater(), it, false)
                    }
                    // This gives one row per HTML string in the page's content.
                    itemCount = page.content.size
                    // This position indexes content, shadowing the page position.
                    bindAction = { position, itemBinding ->
                        itemBinding.idText.setHtmlText(page.content[position])
                    }
                }
                binding.pager.setNestedScrollingEnabled(true)
            }
        }

        // The indicator is linked after the adapter is configured.
        binding.indicator.pager = binding.pager
    }

    private fun findPageView(position: Int): AnimatedListBinding? {
        // ViewPager2 keeps its pages in an internal RecyclerView as first child
        val recyclerView = binding.pager[0] as? RecyclerView
            ?: return null
        // Returns null when the pager's child has no layout manager or the page view is not
        // created.
        val lm = recyclerView.layoutManager ?: return null
        return lm.findViewByPosition(position)?.let { AnimatedListBinding.bind(it) }
    }

    /**
     * Does nothing when the page is not an Animation or its animation is null.
     */
    private fun AnimatedListBinding.bindAnimationPage(page: OnboardingPage.Animation?) {
        val animation = page?.animation
            ?: return
        idAnim.setAnimation(animation)
    }

    /**
     * Does nothing when the page is not an Image or has no drawableId.
     */
    private fun AnimatedListBinding.applyImageResource(page: OnboardingPage.Image?) {
        val imageRes = page?.drawableId
            ?: return
        idAnim.setImageResource(imageRes)
    }

    interface OnPageListener {
        fun onPageChanged(position: Int, page: OnboardingPage)
    }
}
