/*
 * Calls the view model's switchMembership, just as SwitchMembershipAction does.
 */
package app.membership.active

internal class SwitchMembershipFromCancelAction(private val receiver: MembershipNavigator.MembershipViewModel) : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit = receiver.switchMembership()
}
