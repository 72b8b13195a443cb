/*
 * Wraps the view model's removePass call as a no-argument function value.
 */
package app.membership.active

internal class RemovePassAction(private val receiver: MembershipNavigator.MembershipViewModel) : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit = receiver.removePass()
}
