/*
 * Singleton () -> Unit whose invoke returns without doing anything.
 */
package app.payment

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
