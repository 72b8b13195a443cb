package bike.donkey.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A text input that starts out disabled; while disabled, releasing a touch
 * still performs a click so its click listener gets notified.
 */
class DisabledTextInput: TextInput {
    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
                // Runs after the TextInput constructor, so it overrides any enabled state set
                // there.
                disable()
    }

    private fun disable() {
        isEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP is turned into a click while disabled. Other actions still go to the
        // superclass.
        return if (!isEnabled && event != null &&
            event.action == MotionEvent.ACTION_UP) {
            performClick()
        } else super.onTouchEvent(event)
    }
}
