package app.ui.ext

import app.core2.BaseActivity
import app.core2.BaseFragment
import app.view.ext.dimenToPx
import app.view.ext.getFullScreenHeight
import app.view.ext.getVisibleRect
import app.view.ext.setThrottledClickListener
import bike.donkey.core.R
import bike.donkey.core.android.widgets.HTMLTextView
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.ceil

/**
 * Only null hides the view, so an empty string still leaves it visible. An HTMLTextView receives
 * the value through setHtmlText, and any other TextView gets it as plain text.
 */
fun TextView.setTextOrHide(value: String?) {
    if (this is HTMLTextView) setHtmlText(value) else text = value
    isVisible = value != null
}

/**
 * Marks the trigger selected while the popup is open, and the dismiss listener clears it again. A
 * throttled click anywhere on the content closes the popup. Clipping is off, so the window may
 * extend past the screen edges. The background is transparent, and the same popup is returned so
 * calls can be chained.
 */
fun PopupWindow.configurePopup(trigger: View, content: View): PopupWindow {
    trigger.isSelected = true
    elevation = dimenToPx(R.dimen.top_material_elevation).toFloat()
    isOutsideTouchable = true
    isFocusable = false
    isClippingEnabled = false
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setOnDismissListener { trigger.isSelected = false }
    content.setThrottledClickListener { dismiss() }
    return this
}

fun Activity.createTooltipWithText(
    @LayoutRes tooltipLayout: Int,
    @IdRes tooltipLabel: Int,
    anchor: View,
    width: Int,
    text: String,
    trigger: View? = null,
    xOffset: Int = 0,
    yOffset: Int = 0,
    dismissAction: (() -> Unit)? = null
): PopupWindow {
    // Inflated without a parent, so the layout's root params are not applied here. The label text
    // is set only if the id exists in the layout.
    val popup = View.inflate(this, tooltipLayout, null)
    popup.findViewById<TextView>(tooltipLabel)?.text = text
    // Measures the view with size 0 and mode UNSPECIFIED, so it has a natural measured size before
    // the window is shown.
    popup.measure(makeMeasureSpec(0, 0), makeMeasureSpec(0, 0))
    popup.let {
        return createTooltipWindow(it, anchor, width, trigger, xOffset, yOffset, dismissAction)
    }
}

fun Activity.createTooltipWindow(
    tooltipView: View,
    anchor: View,
    width: Int,
    trigger: View? = null,
    xOffset: Int = 0,
    yOffset: Int = 0,
    dismissAction: (() -> Unit)? = null
): PopupWindow {
    // configurePopup runs first, and the apply block then overrides its isFocusable = false with
    // true. This window therefore takes focus. Its height wraps the content and its width is the
    // given value.
    val popupWindow = PopupWindow(tooltipView, width, WRAP_CONTENT, true).configurePopup(trigger ?: anchor, tooltipView).apply {
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the left and top of this rect are used to place the tooltip.
        val anchorRect: Rect = anchor.getVisibleRect()
        // The y offset is counted from the bottom of the screen, so the tooltip ends at the anchor's top edge
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.START, anchorRect.left + xOffset, getFullScreenHeight() - anchorRect.top - yOffset)
        // When dismissAction is given, this listener replaces the one set by configurePopup, so it
        // clears the selection itself before running the action. Without dismissAction,
        // configurePopup's listener stays in place.
        if (dismissAction != null) {
            setOnDismissListener {
                (trigger ?: anchor).isSelected = false
                dismissAction.invoke()
            }
        }
    }
    return popupWindow
}

/**
 * Does nothing while the fragment has no view, so a message sent before the view exists or after
 * it is destroyed is dropped.
 */
fun BaseFragment<*>.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    view?.apply { Snackbar.make(this, message, duration).show() }
}

fun View.enableImePadding() {
    // Only on API 30 and above, the root view's bottom padding follows the keyboard height, and
    // the other three sides are reset to 0. The insets are returned unconsumed so children still
    // receive them. Below R no listener is installed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) rootView.setOnApplyWindowInsetsListener { _, insets ->
        rootView.setPadding(0, 0, 0, insets.getInsets(WindowInsets.Type.ime()).bottom)
        return@setOnApplyWindowInsetsListener insets
    }
}

fun Window.setSoftInputAdjustResize() {
    // On R and above no resize mode is set, so any room for the keyboard has to come from inset
    // handling such as enableImePadding.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false)
        setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
    } else {
        @Suppress("DEPRECATION") setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }
}

fun BaseActivity<*>.updateScrollableHeader(headerBar: View, title: View) {
    // The early return makes repeated calls with an unchanged allowTransitions a no-op. After the
    // copy, exactly one of headerBar and title is invisible, and invisible views keep their layout
    // space.
    if (topInsetEnabled == allowTransitions) return
    topInsetEnabled = allowTransitions
    headerBar.isInvisible = topInsetEnabled
    title.isInvisible = topInsetEnabled.not()
}

fun BaseFragment<*>.updateScrollableTitle(headerBar: View, title: View? = null) {
    // Same pattern as updateScrollableHeader, with getShowErrors mirroring getRetainOnBack. A null
    // title leaves only headerBar toggled.
    if (getShowErrors() == getRetainOnBack()) return
    setShowErrors(getRetainOnBack())
    headerBar.isInvisible = getShowErrors()
    title?.isInvisible = getShowErrors().not()
}

fun EditText.callOnceOnTextChanged(block: () -> Unit) {
    // The flag is captured per call, so each call adds its own watcher. That watcher stays
    // registered after the block has run once, but does nothing afterwards. Programmatic text
    // changes also trigger it.
    var invoked = false
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = if (invoked.not()) {
            invoked = true
            block.invoke()
        } else Unit
    })
}

fun NestedScrollView.callOnceOnScroll(block: () -> Unit) {
    var invoked = false
    // Setting this listener replaces any View.OnScrollChangeListener set on the view before.
    this.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        if (invoked.not()) {
            invoked = true
            block.invoke()
        }
    })
}

fun ProgressBar.animateProgress(
    toProgress: Int,
    fromProgress: Int? = null,
    duration: Long = 500L,
    onEnd: (() -> Unit)? = null
) {
    // Without a start value the animator starts from the bar's current progress
    (fromProgress?.let { ObjectAnimator.ofInt(this, "progress", it, toProgress) }
        ?: ObjectAnimator.ofInt(this, "progress", toProgress)).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // onEnd also runs when the animation is cancelled, because cancel ends the animator.
            override fun onAnimationEnd(animation: Animator) = onEnd?.invoke() ?: Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }.start()
}

fun RatingBar.setRatingChangeListener(listener: (Int) -> Unit) {
    this.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
        if (fromUser) {
            // Rounds up to whole stars, so 2.5 becomes 3 and the bar snaps to 3.
            val userRating = ceil(rating).toInt()
            ratingBar.rating = userRating.toFloat()
            listener.invoke(userRating)
        }
    }
}

fun TextView.setCompoundDrawableResources(
    @DrawableRes start: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes end: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    // A null id becomes 0, which clears that side. Start and end follow the layout direction.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        start ?: 0,
        top ?: 0,
        end ?: 0,
        bottom ?: 0
    )
}

fun BaseActivity<*>.bindScrollableHeader(
    title: String?,
    titleLabel: TextView?,
    headerLabel: TextView?,
    headerBar: AppBarLayout?,
    scrollView: NestedScrollView?,
    optionalTextForHeader: String? = null
) {
    titleLabel?.text = title

    // optionalTextForHeader wins when given. Otherwise line breaks are flattened, so "Two\nlines"
    // becomes "Two lines".
    headerLabel?.text = optionalTextForHeader ?: title?.replace("\n", " ")

    // With a null scrollView the labels are set but the header never syncs on scroll.
    scrollView?.setOnScrollChangeListener { view: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        syncHeaderOnScroll(titleLabel, this, headerBar, view)
    }
}

fun BaseFragment<*>.bindScrollableTitle(
    title: String?,
    titleLabel: TextView?,
    headerLabel: TextView?,
    headerBar: AppBarLayout?,
    scrollView: NestedScrollView?,
    optionalTextForHeader: String? = null
) {
    titleLabel?.text = title

    headerLabel?.text = optionalTextForHeader ?: title?.replace("\n", " ")

    // Each scroll event sends this fragment and the scroll view into syncTitleOnScroll.
    scrollView?.setOnScrollChangeListener { view: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        syncTitleOnScroll(titleLabel, this, headerBar, view)
    }
}

fun BaseFragment<*>.bindRecyclerTitle(
    title: String?,
    headerTitle: TextView?,
    headerBar: AppBarLayout?,
    scrollView: RecyclerView?,
    optionalTextForHeader: String? = null
) {
    headerTitle?.text = optionalTextForHeader ?: title?.replace("\n", " ")

    // Starts at 0 whatever the list's current offset is, and is kept per call in the closure.
    var scrolledDistance = 0
    // The title counts as visible until the list has scrolled past half of the header label's height
    fun updateTitleState() {
        // With a header label 60 px tall the title stays visible up to 30 px of scroll. With a
        // null or unmeasured label it counts as visible only at 0 or less.
        val visible = scrolledDistance <= (headerTitle?.height ?: 0) / 2
        if (visible != getRetainOnBack()) {
            setRetainOnBack(visible)
            // No title view is passed here, so only headerBar is toggled. If headerBar is null the
            // flag changes but no view is updated.
            headerBar?.postDelayed({ updateScrollableTitle(headerBar) }, 33)
        }
    }
    scrollView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is negative when scrolling back, so the sum falls again.
            scrolledDistance += dy
            updateTitleState()
        }
    })
}

/**
 * The flag changes at once, while the view toggle is posted to run 33 ms later. Quick
 * back-and-forth flips each post an update, and updateScrollableTitle's equality guard skips any
 * whose state is already applied.
 */
private fun BaseFragment<*>.syncTitleOnScroll(
    toolbarTitle: TextView?,
    fragment: BaseFragment<*>,
    headerBar: AppBarLayout?,
    scrollView: NestedScrollView
) {
    toolbarTitle?.let {
        // Compares scrollY with the label's y, so with y = 120 the title counts as visible through
        // scrollY 120 and hidden from 121.
        val visible = scrollView.scrollY <= it.y
        if (visible != fragment.getRetainOnBack()) {
            fragment.setRetainOnBack(visible)
            headerBar?.postDelayed({ fragment.updateScrollableTitle(headerBar, it) }, 33)
        }
    }
}

private fun BaseActivity<*>.syncHeaderOnScroll(
    toolbarTitle: TextView?, activity:
    BaseActivity<*>,
    headerBar: AppBarLayout?,
    scrollView: NestedScrollView
) {
    toolbarTitle?.let {
        // Compares scrollY with the label's pivotY rather than its position. By default pivotY is
        // half the label's height.
        val visible = scrollView.scrollY <= it.pivotY
        if (visible != activity.allowTransitions) {
            activity.allowTransitions = visible
            // As in syncTitleOnScroll, allowTransitions changes at once, and
            // updateScrollableHeader copies it into topInsetEnabled after 33 ms.
            headerBar?.postDelayed({ activity.updateScrollableHeader(headerBar, it) }, 33)
        }
    }
}
