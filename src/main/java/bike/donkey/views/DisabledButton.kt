package bike.donkey.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.button.MaterialButton

/**
 * A button that starts out disabled; while disabled, releasing a touch
 * still performs a click so its click listener gets notified.
 */
class DisabledButton: MaterialButton {
    constructor(context: Context, attrs: AttributeSet):
            super(context, attrs) {
        // Runs after super, so it overrides any enabled value from the XML attributes.
        disable()
    }

    private fun disable() {
        isEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP is turned into a click while disabled. Other actions still go to the
        // superclass, and the UP only arrives if the DOWN was consumed.
        return if (!isEnabled && event != null &&
            event.action == MotionEvent.ACTION_UP) {
            performClick()
        } else super.onTouchEvent(event)
    }
}
