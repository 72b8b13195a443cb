/*
 * Does nothing; as a non-null default it keeps secondary buttons visible.
 */
package app.dialogs

internal object NoOpMessageAction : () -> Unit {
    override fun invoke() = Unit
}
