/*
 * Another shared action that does nothing, behaving the same as EmptyAction.
 */
package app.rental2

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
