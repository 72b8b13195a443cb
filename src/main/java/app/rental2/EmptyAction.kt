/*
 * A shared no-argument action that does nothing when invoked.
 */
package app.rental2

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
