/*
 * Holds view helpers for child traversal, throttled clicks, typed reads of intent extras and
 * fragment arguments, bitmap snapshots, inflation and text or foreground styling. forEachView
 * walks nested layouts through getChildren and asViewGroup. onDebouncedClick delegates to
 * setThrottledClickListener with its 600 ms default.
 */
package app.view.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

fun View.asViewGroup(): ViewGroup? = this as? ViewGroup

/**
 * Runs [action] on click, ignoring clicks that come within [throttleMs] of the last handled one.
 */
inline fun View.setThrottledClickListener(
    throttleMs: Long = 600L,
    crossinline action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Lives in the listener object, so each call gets its own timer, and starting at 0 lets
        // the first click through.
        var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime >= throttleMs) {
                action()
                // The time is read after action runs, so a click at 1000 ms with a 200 ms action
                // blocks further clicks until 1800 ms.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    })
}

/**
 * Iterate over child views in this viewGroup and optionally also in its nested viewGroup children recursively.
 */
fun ViewGroup.forEachView(includeThis: Boolean = true, deep: Boolean = true, action: (View) -> Unit) {
    if (includeThis) {
        action(this)
    }

    getChildren().forEach {
        action(it)

        if (deep) {
            // Passes includeThis = false because the action above already visited this child,
            // while deep keeps its default of true.
            it.asViewGroup()?.forEachView(includeThis = false, action = action)
        }
    }
}

/**
 * Returns the extra if present, else defaultValue, and throws IllegalArgumentException when both
 * are null.
 */
fun <T : Any> Activity.getIntentExtra(
    key: String,
    defaultValue: T? = null
) = getIntentExtraValue<T>(key) ?: defaultValue ?: throw IllegalArgumentException()

fun <T : Any> Fragment.getArgument(
    key: String,
    defaultValue: T? = null
) = getArgumentValue<T>(key) ?: defaultValue ?: throw IllegalArgumentException()

fun View.asBitmap(): Bitmap {
    // Uses the current width and height, so a view that has not been laid out yet (size 0) makes
    // createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun ViewGroup.getChildren() = mutableListOf<View>().apply {
    for (i in 0 until childCount) {
        getChildAt(i)?.let(::add)
    }
}

fun ViewGroup.getLayoutInflater() = InflaterUtils.getLayoutInflater(context)

fun <T> Activity.getIntentExtraValue(key: String) = intent?.extras?.get(key) as T?

fun <T> Fragment.getArgumentValue(key: String) = arguments?.get(key) as T?

fun View?.getVisibleRect() = Rect().apply {
    this@getVisibleRect?.getGlobalVisibleRect(this)
}

fun ViewGroup.inflate2(layout: Int, attachToRoot: Boolean = false) = getLayoutInflater().inflate(layout, this, attachToRoot)

fun ViewStub.inflateStub(@LayoutRes targetResource: Int): View {
    layoutResource = targetResource
    return inflate()
}

fun View.setSelectableForeground(isSelectable: Boolean) {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    // Resolves the theme's selectableItemBackground to a resource id and applies it, or clears the
    // foreground when not selectable.
    foreground = if (isSelectable) DrawableResources.getDrawable(outValue.resourceId) else null
}

fun View?.setStrikethrough(value: Boolean) {
    (this as? TextView)?.let { view ->
        view.paintFlags = if (value) {
            view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Clears only the strike-through bit and leaves other paint flags as they are, and
            // views that are not TextViews are ignored.
            view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}

fun View.onDebouncedClick(action: () -> Unit) = setThrottledClickListener(action = action)
