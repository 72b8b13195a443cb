/*
 * Text predicate that accepts every string, so the text field dialog's main button stays enabled.
 */
package app.dialogs

internal object AlwaysValidTextCheck : (String) -> Boolean {
    override fun invoke(text: String): Boolean = true
}
