/*
 * A vertical LinearLayout that inflates the FlowType layout into itself and fills its title from
 * the Section_title XML attribute.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import bike.donkey.core.R
import app.view.ext.getLayoutInflater
import includes.FlowType

class SectionWidget @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    private var title: String? = null

    init {
        val binding = FlowType.inflate(
            getLayoutInflater(),
            this
        )

        // Set after the superclass has read its attributes, so this overrides any orientation
        // given in XML.
        orientation = LinearLayout.VERTICAL

        val styledAttrs = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.Section,
            defStyleAttr,
            0
        )

        try {
            // getString returns null when the attribute is absent, and the title then shows no
            // text.
            title = styledAttrs.getString(
                R.styleable.Section_title
            )
        } finally {
            styledAttrs.recycle()
        }

        binding.title.text = title
    }
}
