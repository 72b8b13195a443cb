package dialogs

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * The content of a tooltip popup: a message and, under it, an action button for each addAction.
 */
class LocationProvider(context: Context) : LinearLayout(context) {
    private val message = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(message)
    }

    fun setMessage(text: CharSequence) {
        message.text = text
    }

    fun addAction(label: CharSequence, onClick: () -> Unit) {
        addView(MaterialButton(context).apply {
            text = label
            setOnClickListener { onClick() }
        })
    }
}
