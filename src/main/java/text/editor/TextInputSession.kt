/*
 * Declares what an input session must do: bind a connection, forward key events and editor
 * actions, request cursor updates and apply edit commands.
 */
package text.editor

import android.view.KeyEvent

interface TextInputSession {
    fun startInputConnection(inputConnection: InputConnectionHandle)
    fun sendKeyEvent(event: KeyEvent)
    fun requestCursorUpdates(
        immediate: Boolean,
        monitor: Boolean,
        includeInsertionMarker: Boolean,
        includeCharacterBounds: Boolean,
        includeEditorBounds: Boolean,
        includeLineBounds: Boolean,
    )
    /**
     * imeAction is a raw Int here, not the ImeAction value class.
     */
    fun performEditorAction(imeAction: Int)
    fun applyEditCommands(editCommands: List<EditCommand>)
}
