/*
 * Does nothing; as showConfirmDialog's default it keeps the secondary button shown.
 */
package app.dialogs

internal object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
