/*
 * Text view that starts disabled but still answers taps: while it is disabled, a finger lift calls
 * performClick so click listeners fire, and every other event gets the normal handling.
 */
package bike.donkey.core.android.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class DisabledLabel(context: Context, attrs: AttributeSet) :
  AppCompatTextView(context, attrs) {

  init {
    disable()
  }

  private fun disable() {
    isEnabled = false
  }

  @SuppressLint("ClickableViewAccessibility")
  override
  fun onTouchEvent(event: MotionEvent?): Boolean {
    return when (!isEnabled && event != null && event.action == MotionEvent.ACTION_UP) {
      true -> performClick()

      else -> super.onTouchEvent(event)
    }
  }
}
