/*
 * Ignores every text change; the text field dialog's default textChange callback.
 */
package app.dialogs

internal object NoOpTextAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
