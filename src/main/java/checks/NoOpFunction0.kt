/*
 * A function with no parameters that does nothing when invoked.
 */
package checks

internal object NoOpFunction0 : () -> Unit {
    override fun invoke() {}
}
