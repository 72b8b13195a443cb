/*
 * Six single-character input cells for entering a verification code, shown as one widget. Each
 * cell is registered in order in a shared list, and that list's index drives all navigation.
 * Typing into a cell moves focus to the next one, and filling the sixth reports the joined code.
 * Backspace on an empty cell moves back one. A tap anywhere resets the whole form, and focus
 * changes swap each cell's background. The colour methods and lockForm let the host mark the code
 * as neutral, wrong or accepted.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.includes.VerificationFormBinding
import app.view.ext.layoutInflater
import app.view.ext.resolveColor
import bike.donkey.core.R
import checks.orFalse

class VerificationFormWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var formClickedListener: (() -> Unit)? = null
    private var formChangedListener: (() -> Unit)? = null
    private var formCompletedListener: ((String) -> Unit)? = null

    /**
     * Holds the cells in field1..field6 order. Index 5 is treated as the last cell by
     * resetLastField and the text watcher.
     */
    private val fields = ArrayList<EditText>()

    init {
        with(VerificationFormBinding.inflate(layoutInflater, this)) {
            // Each cell is added to the list before setField runs, because its listeners look up
            // the cell's position with fields.indexOf.
            setField(field1.also { fields.add(it) })
            setField(field2.also { fields.add(it) })
            setField(field3.also { fields.add(it) })
            setField(field4.also { fields.add(it) })
            setField(field5.also { fields.add(it) })
            setField(field6.also { fields.add(it) })
        }
    }

    /**
     * Empty cells add nothing to the result, so cells holding 1, 2, empty and 4 give "124", which
     * is shorter than six characters.
     */
    val code: String
        get() = fields.joinToString("") { it.text }

    /**
     * Clearing the text fires each watcher with empty input, and that branch does nothing, so no
     * listener runs during a reset.
     */
    fun reset() {
        setFieldsEnabled()
        setNeutralColor()
        clearText()

        fields.firstOrNull()?.requestFocus()
    }

    fun showError() {
        setErrorColor()
    }

    /**
     * value must have at least as many characters as there are cells; any extra characters are
     * ignored. Each setText fires that cell's watcher, so filling cell 6 invokes the completed
     * listener with the whole code.
     */
    fun setCode(value: String) {
        fields.forEachIndexed { index, field ->
            field.setText("${value[index]}")
        }
    }

    fun setOnFormChangedListener(formChanged: () -> Unit) {
        formChangedListener = formChanged
    }

    fun setOnFormClickedListener(formClicked: () -> Unit) {
        formClickedListener = formClicked
    }

    fun setOnFormCompletedListener(formCompleted: (String) -> Unit) {
        formCompletedListener = formCompleted
    }

    fun resetLastField() {
        fields.getOrNull(5)?.setBackgroundResource(R.drawable.background_picker_iceblue)
    }

    /**
     * Disabled cells stay green until reset is called again.
     */
    fun lockForm() {
        setValidColor()
        setFieldsEnabled(false)
    }

    private fun clearText() = fields.forEach { it.setText("") }

    private fun setFieldsEnabled(enable: Boolean = true) = fields.forEach { it.isEnabled = enable }

    private fun setValidColor() {
        context ?: return
        fields.forEach {
            it.setTextColor(resolveColor(R.color.boring_green))
        }
    }

    /**
     * Clearing the cell fires its watcher with empty text, which neither moves focus nor notifies
     * anyone.
     */
    private fun clearFieldAt(position: Int) {
        fields.getOrNull(position)?.apply {
            setText("")
            requestFocus()
        }
    }

    private fun focusFieldAt(position: Int) {
        fields.getOrNull(position)?.requestFocus()
    }

    private fun setNeutralColor() {
        context ?: return
        fields.forEach {
            it.setTextColor(resolveColor(R.color.charcoal_grey))
        }
    }

    private fun setErrorColor() {
        context ?: return
        fields.forEach {
            it.setTextColor(resolveColor(R.color.orangey_red))
        }
    }

    /**
     * A focused, empty cell gets the highlight and any unfocused cell gets the plain background. A
     * focused cell that already holds text keeps its current background.
     */
    private fun updateHighlight(view: View, hasFocus: Boolean) {
        val enable = (view as? EditText)?.text?.isEmpty().orFalse()
        val shouldHighlight = when {
            hasFocus && enable -> true
            !hasFocus -> false
            else -> null
        }

        shouldHighlight?.let {
            view.setBackgroundResource(
                if (it) R.drawable.background_picker_highlight
                else R.drawable.background_picker_iceblue
            )
        }
    }

    private fun handleTouch(field: VerificationField, view: View, event: MotionEvent): Boolean {
        // Only the finger-up event does any work, but every event is consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            formClickedListener?.invoke()

            field.performClick()
            reset()
        }

        return true
    }

    private fun setField(field: VerificationField) {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Input in cells 0 to 4 moves focus forward and reports a change. Input in cell 5
            // reports only completion, with the joined code.
            override fun afterTextChanged(s: Editable?) {
                val index = fields.indexOf(field)

                when {
                    s?.isNotEmpty().orFalse() -> {
                        if (index < 5) {
                            focusFieldAt(index + 1)
                            formChangedListener?.invoke()
                        } else {
                            formCompletedListener?.invoke(code)
                        }
                    }
                }
            }
        })

        field.setOnFocusChangeListener { view, hasFocus ->
            this@VerificationFormWidget.updateHighlight(view, hasFocus)
        }

        // Backspace on an empty field clears and focuses the previous field; on the first field,
        // or on a field that still holds a digit, it does nothing here.
        field.setOnBackspaceListener {
            val index = fields.indexOf(field)

            when {
                index > 0 && field.text.isNullOrEmpty() -> {
                    clearFieldAt(index - 1)
                    formChangedListener?.invoke()
                }
            }
        }

        // Every completed tap clears the whole form via reset. Returning true consumes the event, so the
        // default handling never runs.
        field.setOnTouchListener { view, event ->
            handleTouch(field, view, event)
        }
    }
}
