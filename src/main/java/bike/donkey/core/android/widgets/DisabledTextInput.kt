/*
 * Text input that starts disabled, so it cannot be edited, yet a finger lift while it is disabled
 * calls performClick so a click listener can react.
 */
package bike.donkey.core.android.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText

class DisabledTextInput(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {
  init {
    isEnabled = false
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(e: MotionEvent?): Boolean =
      if (isEnabled || e == null || e.action != MotionEvent.ACTION_UP) {
        super.onTouchEvent(e)
      } else {
        performClick()
      }
}
