/*
 * Wraps the view model's resubscribe call as a no-argument function value.
 */
package app.membership.active

internal class ResubscribeAction(private val receiver: MembershipNavigator.MembershipViewModel) : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit = receiver.resubscribe()
}
