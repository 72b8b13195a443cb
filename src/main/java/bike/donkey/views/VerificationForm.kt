/*
 * Builds a six-cell code entry from the inflated layout and drives focus, colour and callbacks
 * across the cells. The constructor collects the cells into fields in layout order, and every
 * listener finds its cell's position with indexOf, so that order decides where focus moves. Typing
 * in a cell moves focus forward and reports a change, and filling the last cell reports the joined
 * code. Callers register the listeners, then use reset, showError and lockVerified to switch
 * between entry, error and verified states.
 */
package bike.donkey.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import bike.donkey.core.extensions.isTrue
import app.view.ext.resolveColor

class VerificationForm : LinearLayout {

    /**
     * Joins the text of the six cells in order, so an empty cell adds nothing; for example, cells
     * holding 1, 2 and 3 followed by three empty cells give "123".
     */
    var code: String
        get(): String = fields.joinToString(separator = "") {
            it.text
        }
        set(value) {
            // Writes one character per cell, so value needs at least six characters. Each setText
            // runs that cell's text watcher, so focus walks forward and the last cell reports the
            // completed code.
            fields.forEachIndexed { index, editText ->
                editText.setText(value[index].toString())
            }
        }

    private var onFormClicked: (() -> Unit)? = null
    private var onFormChanged: (() -> Unit)? = null
    private var onFormCompleted: ((code: String) -> Unit)? = null
    /**
     * Positions 0 to 5 follow layout order, and the index < 5 check and clearLastFieldHighlight
     * depend on that.
     */
    private val fields = arrayListOf<EditText>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        LinearLayout.inflate(context, R.layout.view_verification_form, this)

        // The listeners look up the position only when an event fires, so wiring a cell before
        // adding it is enough.
        findViewById<VerificationField>(R.id.field1).also {
            setField(it)
            fields.add(it)
        }

        findViewById<VerificationField>(R.id.field2).also {
            setField(it)
            fields.add(it)
        }


        findViewById<VerificationField>(R.id.field3).also {
            setField(it)
            fields.add(it)
        }


        findViewById<VerificationField>(R.id.field4).also {
            setField(it)
            fields.add(it)
        }


        findViewById<VerificationField>(R.id.field5).also {
            setField(it)
            fields.add(it)
        }

        findViewById<VerificationField>(R.id.field6).also {
            setField(it)
            fields.add(it)
        }
    }

    private fun clearFields() {
        fields.forEach {
            // Setting empty text runs each watcher, but empty text moves no focus and fires no
            // callback.
            it.setText("")
        }
    }

    private fun setFieldsEnabled(enable: Boolean = true) {
        fields.forEach {
            it.isEnabled = enable
        }
    }

    private fun setSuccessColor() {
        context?.also {
            fields.forEach {
                it.setTextColor(resolveColor(R.color.boring_green))
            }
        }

    }

    private fun clearFieldAt(position: Int) {
        // A position outside 0..5 is ignored by getOrNull, so nothing is cleared.
        fields.getOrNull(position)?.also {
            it.setText("")
            it.requestFocus()
        }
    }

    private fun focusField(position: Int) {
        fields.getOrNull(position)?.also {
            it.requestFocus()
        }
    }

    private fun resetColor() {
        context?.also {
            fields.forEach {
                it.setTextColor(resolveColor(R.color.charcoal_grey))
            }
        }
    }

    private fun setErrorColor() {
        context?.also {
            fields.forEach {
                it.setTextColor(resolveColor(R.color.orangey_red))
            }
        }
    }

    fun reset() {
        // Re-enables the cells after lockVerified, restores the neutral colour, empties every cell
        // and puts focus back on the first.
        setFieldsEnabled()
        resetColor()
        clearFields()
        fields.firstOrNull()?.requestFocus()
    }

    fun showError() {
        setErrorColor()
    }

    fun setOnFormChangedListener(formChanged: () -> Unit) {
        this.onFormChanged  = formChanged
    }

    fun setOnFormClickedListener(formClicked: () -> Unit) {
        this.onFormClicked = formClicked
    }

    fun setOnFormCompletedListener(formCompleted: (code: String) -> Unit) {
        this.onFormCompleted = formCompleted
    }

    fun clearLastFieldHighlight() {
        // Position 5 is the last cell. Its background goes back to the unfocused look, which the
        // focus listener otherwise sets only when the cell loses focus.
        fields.getOrNull(5)?.also {
            it.setBackgroundResource( R.drawable.background_picker_iceblue)
        }
    }

    fun lockVerified() {
        // The cells stay green and disabled until reset is called.
        setSuccessColor()
        setFieldsEnabled(false)
    }

    // Highlights an empty field when it gains focus and restores the default background when focus is lost
    private fun updateFieldBackground(v: View, hasFocus: Boolean) {
        val field = v as? EditText
        val isEmpty = field?.text?.isEmpty().isTrue
        if (hasFocus && isEmpty) {
            v.setBackgroundResource( R.drawable.background_picker_highlight)
        } else if (!hasFocus) {
            v.setBackgroundResource( R.drawable.background_picker_iceblue)
        }
    }

    private fun handleFieldTouch(field: VerificationField): Boolean {
        // Returning true consumes the touch, and reset clears every cell on each touch. For
        // example, touching the fourth cell after typing 1, 2, 3 empties all six cells and moves
        // focus to the first.
        onFormClicked?.invoke()
        field.performClick()
        reset()
        return true
    }

    private fun setField(field: VerificationField) {
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val index = fields.indexOf(field)
                // Only a non-empty change counts, so clearing a cell through reset or backspace
                // moves no focus.
                if (s?.isNotEmpty().isTrue) {
                    // Cells 0 to 4 advance focus and report a change. The last cell reports the
                    // full code instead.
                    if (index < 5) {
                        focusField(index + 1)
                        onFormChanged?.invoke()
                    } else {
                        onFormCompleted?.invoke(this@VerificationForm.code)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        field.setOnFocusChangeListener { v, hasFocus ->
            updateFieldBackground(v, hasFocus)
        }


        field.setOnBackspaceListener {
            val index = fields.indexOf(field)
            // Backspace on the first field, or on a field that still holds a digit, does nothing
            // here. Otherwise the previous field is cleared and takes focus.
            if (index > 0 && field.text.isEmpty()) {
                clearFieldAt(index - 1)
                onFormChanged?.invoke()
            }
        }

        field.setOnTouchListener { _, _ ->
            handleFieldTouch(field)
        }
    }


}
