/*
 * Wraps the view model's cancelMembership call as a no-argument function value.
 */
package app.membership.active

internal class CancelMembershipAction(private val receiver: MembershipNavigator.MembershipViewModel) : kotlin.Function0<Unit> {
    override operator fun invoke(): Unit = receiver.cancelMembership()
}
