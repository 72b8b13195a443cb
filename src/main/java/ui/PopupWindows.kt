package ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Shows content in a popup of the given width over anchor, paddingStart from its left edge and
 * paddingEnd below its top edge. Touching outside closes it; closing calls dismissHandler.
 */
fun Activity.showPopupWindow(
    content: View,
    anchor: View,
    width: Int,
    paddingStart: Int = 0,
    paddingEnd: Int = 0,
    dismissHandler: (() -> Unit)? = null
): PopupWindow = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
    isOutsideTouchable = true
    elevation = 8 * resources.displayMetrics.density
    setOnDismissListener { dismissHandler?.invoke() }
    if (!isFinishing) showAsDropDown(anchor, paddingStart, paddingEnd - anchor.height)
}
