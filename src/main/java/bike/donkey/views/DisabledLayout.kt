package bike.donkey.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A layout that starts out disabled; while disabled, releasing a touch
 * still performs a click so its click listener gets notified.
 */
open class DisabledLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        // Runs after super, so subclasses and XML both start disabled regardless of attributes.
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
