/*
 * Shows the error message in place of the hint while an error is set, and puts back the hint
 * captured at construction once the error is cleared.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class TextInputContainer(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {

    private var hintText: CharSequence? = null

    init {
        // Only the hint present at construction is kept, so later hint changes are lost when an
        // error clears.
        rememberHint()
    }


    private fun rememberHint() {
        hintText = hint
    }


    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Only null counts as clearing; an empty string is not null and becomes the hint.
        hint = if (errorText == null) hintText else errorText
    }
}
