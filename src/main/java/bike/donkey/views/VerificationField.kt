/*
 * Text field that reports its own view id to a listener whenever the input method sends a delete
 * key press. It wraps the connection from the superclass in BackspaceInputConnection, which
 * watches sendKeyEvent; deletions the input method makes through other connection calls are not
 * reported.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.k_2

/**
 * Supports receiving backspace interception, used for verification fields.
 */
class VerificationField(context: Context, attrs: AttributeSet) : k_2(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // When the superclass offers no connection, null passes through and nothing is wrapped.
        return if (ic == null) null else {
            BackspaceInputConnection(ic, true)
        }
    }


    /**
     * Holds a single listener, so each call to the setter replaces the previous one.
     */
    private var onBackspaceListener: ((viewId: Int) -> Unit)? = null
    fun setOnBackspaceListener(backspaceEvent: ((viewId: Int) -> Unit)) {
        onBackspaceListener = backspaceEvent
    }


    inner class BackspaceInputConnection : InputConnectionWrapper {
        constructor(target: InputConnection, mutable: Boolean) : super(target, mutable)

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            // Reacting only to ACTION_DOWN reports each press once rather than twice, for down and
            // up; the listener runs before the event is forwarded to the field.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                onBackspaceListener?.invoke(this@VerificationField.id)
            }
            return super.sendKeyEvent(event)
        }
    }
}
