/*
 * Same shape as NoOpAction: a singleton () -> Unit with an empty invoke.
 */
package app.payment

object NoOpCallback: () -> Unit {
    override fun invoke() {}
}
