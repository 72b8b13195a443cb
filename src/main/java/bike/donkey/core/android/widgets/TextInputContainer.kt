/*
 * A TextInputLayout that shows the current error text in its hint slot and puts the hint back once
 * the error is cleared.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class TextInputContainer(
    context: Context,
    attributes: AttributeSet
) : TextInputLayout(
    context,
    attributes
) {

    private var defaultHint: CharSequence? = null

    /**
     * Runs after the superclass has read the XML hint, so that is the hint restored later; hints
     * set after construction are not recorded.
     */
    init {
        captureHint()
    }

    private fun captureHint() {
        defaultHint = hint
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(
            errorText
        )

        // Passing a null error restores the hint captured at construction.
        hint = errorText
            ?: defaultHint
    }
}
