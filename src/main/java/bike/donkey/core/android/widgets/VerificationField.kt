/*
 * An EditText that reports delete-key presses to a listener, passing the field's view id. It does
 * this by wrapping the input connection the keyboard uses, so the keyboard's key events pass
 * through BackspaceInputConnection before reaching the field.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class VerificationField(
    context: Context,
    attributes: AttributeSet
) : AppCompatEditText(
    context,
    attributes
) {

    private var backspaceListener: ((Int) -> Unit)? = null

    /**
     * If the superclass returns no input connection, none is wrapped and null is returned.
     */
    override fun onCreateInputConnection(
        outAttrs: EditorInfo
    ): InputConnection? = super
        .onCreateInputConnection(outAttrs)
        ?.run {
            BackspaceInputConnection(
                this,
                true
            )
        }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnBackspaceListener(
        backspaceEvent: (Int) -> Unit
    ) {
        backspaceListener = backspaceEvent
    }


    /**
     * Inner class so it can read the enclosing field's backspaceListener and id. Only sendKeyEvent
     * is overridden, so deletions that come through other input connection calls do not reach the
     * listener.
     */
    inner class BackspaceInputConnection(
        target: InputConnection,
        mutable: Boolean
    ) : InputConnectionWrapper(
        target,
        mutable
    ) {

        override fun sendKeyEvent(
            event: KeyEvent?
        ): Boolean {
            // Only ACTION_DOWN is counted, so a press and release report once rather than twice.
            if (
                event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_DEL
            ) {
                // The listener runs before the event is forwarded; id is View.NO_ID when the field
                // has none.
                backspaceListener?.invoke(id)
            }

            // The event is always forwarded, so the delete still reaches the field after the
            // listener runs.
            return super.sendKeyEvent(event)
        }
    }
}
