/*
 * Wraps the view model's switchMembership call as a no-argument function value.
 */
package app.membership.active

internal class SwitchMembershipAction(private val receiver: MembershipNavigator.MembershipViewModel) : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit = receiver.switchMembership()
}
