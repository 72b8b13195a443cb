/*
 * Shows a battery icon picked from five level images, plus either a range label or a critical-low
 * text. The starting level, range and low flag come from BatteryWidget XML attributes; setState
 * replaces all three, and both paths end in updateViews, which redraws icon and label together.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import bike.donkey.core.R
import app.includes.WidgetBatteryBinding
import app.view.ext.formatDistance
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater

class BatteryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetBatteryBinding
    /**
     * Expected as a fraction from 0 to 1; levelIndex clamps anything outside that.
     */
    private var level: Double = 1.0
    private var range: Long = 0
    private var isLow: Boolean = false

    init {
        binding = WidgetBatteryBinding.inflate(layoutInflater, this, true)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.BatteryWidget, defStyleAttr, 0
        ).apply {
            try {
                // Unlike the field's 1.0 starting value, a missing attribute gives level 0, which
                // shows the lowest image.
                level = getFloat(R.styleable.BatteryWidget_level, 0f).toDouble()
                range = getInt(R.styleable.BatteryWidget_range, 0).toLong()
                isLow = getBoolean(R.styleable.BatteryWidget_lowRange, false)
            } finally {
                recycle()
            }
        }
        updateViews()
    }

    private fun updateViews() = with(binding) {
        icon.setImageResource(LEVEL_IMAGES[levelIndex(level)])

        label.text = if (isLow) {
            getStringOrEmpty(R.string.battery_range_critical_low)
        } else {
            val distance = range.formatDistance()
            R.string.battery_range_label.formatStr(distance)
        }
    }

    fun setState(level: Double, range: Long, isLow: Boolean) {
        this.level = level
        this.range = range
        this.isLow = isLow
        updateViews()
    }

    override fun setEnabled(enabled: Boolean) {
        with(binding) {
            // Half opacity marks the disabled state on the icon in addition to its enabled flag.
            super.setEnabled(enabled)
            icon.alpha = if (enabled) 1.0f else 0.5f
            icon.isEnabled = enabled
            label.isEnabled = enabled
        }
    }

    private companion object {
        /**
         * Maps the clamped level to an image index by fifths: 0.5 gives 2.5, truncated to 2, and
         * exactly 1.0 gives 5, capped to 4.
         */
        fun levelIndex(battery: Double): Int {
            val percent = Math.max(0.0, Math.min(1.0, battery))
            val roundedHundred = (percent * 5).toInt()
            return Math.min(4, roundedHundred)
        }

        private val LEVEL_IMAGES = arrayOf(
            R.drawable.battery_level_1_img,
            R.drawable.battery_level_2_img,
            R.drawable.battery_level_3_img,
            R.drawable.battery_level_4_img,
            R.drawable.battery_level_5_img
        )
    }
}
