/*
 * Shows a battery icon picked from five level images and a label that reads either a critical-low
 * message or a formatted range distance. Values come first from styled attributes and later from
 * update. Both paths end in updateViews, which redraws the icon and label from the three fields.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.DistanceFormatter
import bike.donkey.core.util.ResourceStrings
import bike.donkey.model.R as ModelR
import kotlin.math.max
import kotlin.math.min

class BatteryWidget
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): LinearLayout(context, attrs, defStyleAttr) {

    // Expected as a fraction in 0..1. The initial 1.0 is replaced in init by the attribute value,
    // which defaults to 0.
    private var level: Double = 1.0
    private var range: Long = 0
    private var lowRange: Boolean = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BatteryWidget, defStyleAttr, 0).apply {
            try {
                level = getFloat(R.styleable.BatteryWidget_level, 0f).toDouble()
                range = getInt(R.styleable.BatteryWidget_range, 0).toLong()
                lowRange = getBoolean(R.styleable.BatteryWidget_lowRange, false)
            } finally {
                recycle()
            }
        }

        // The layout must exist before updateViews looks up the icon and label.
        inflate(context, R.layout.widget_battery, this)
        updateViews()
    }

    private fun updateViews() {
        with(findViewById<ImageView>(R.id.icon)) {
            setImageResource(levelIcons[level.toIconIndex()])
        }

        // lowRange takes precedence; when it is set, range is not shown.
        findViewById<TextView>(R.id.label).text = if (lowRange) {
            ResourceStrings.getString(R.string.battery_range_critical_low)
        } else {
            ResourceStrings.getFormattedString(
                R.string.battery_range_label,
                DistanceFormatter.format(range).toString()
            )
        }
    }

    fun update(level: Double, range: Long, isLow: Boolean) {
        this.level = level
        this.range = range
        this.lowRange = isLow
        updateViews()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        findViewById<ImageView>(R.id.icon).apply {
            // The icon is dimmed to half opacity when disabled.
            alpha = if (enabled) 1.0f else 0.5f
            isEnabled = enabled
        }
        findViewById<TextView>(R.id.label).isEnabled = enabled
    }

    private companion object {
        private val levelIcons = arrayOf(
            ModelR.drawable.battery_level_1_img,
            ModelR.drawable.battery_level_2_img,
            ModelR.drawable.battery_level_3_img,
            ModelR.drawable.battery_level_4_img,
            ModelR.drawable.battery_level_5_img
        )

        /**
         * Clamps to 0..1, scales by 5 and truncates. For example, 0.5 gives index 2 (the third
         * icon) and 0.19 gives 0. 1.0 gives 5, which is capped to 4 so it stays a valid index into
         * levelIcons.
         */
        fun Double.toIconIndex(): Int =
            min(4, (max(0.0, min(1.0, this)) * 5).toInt())
    }
}
