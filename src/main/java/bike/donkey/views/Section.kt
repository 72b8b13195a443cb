/*
 * Vertical layout that first inflates its own layout, then sets the title label from the title
 * attribute; children declared in XML are added after these, below the title.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class Section @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var title: String? = null


    init {
        View.inflate(context, R.layout.view_section, this)
        orientation = VERTICAL

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.Section, defStyleAttr, 0)
        try {
            title = a.getString(R.styleable.Section_title)
        } finally {
            a.recycle()
        }

        // If the inflated layout has no titleLabel this does nothing; a null title clears the
        // text.
        findViewById<TextView>(R.id.titleLabel)?.text = title
    }
}
