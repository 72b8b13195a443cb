/*
 * Wraps a lambda as a Function0 that runs it on each call.
 */
package app.membership.active

internal class InvokeAction(private val action: () -> Unit) : Function0<Unit> {
    override operator fun invoke(): Unit = action.invoke()
}
