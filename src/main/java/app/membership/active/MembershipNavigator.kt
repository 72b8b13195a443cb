package app.membership.active

import app.core2.Navigator
import app.extras.Extras
import app.format.CustomLinkHandler
import app.plan.model.MembershipOffer
import bike.donkey.core.android.model.MembershipPlan
import com.cyvizo.bike.android.screens.membership.MembershipRoutes
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import com.cyvizo.bike.android.screens.support.SupportItem
import mvp.BaseComposeFragment
import mvp.BasePresenter
import app.flow.MutableFlowSource

/**
 * Navigation to the active membership screen
 */
object MembershipNavigator {
    /**
     * Key passed to the membership flow
     */
    val activeMembershipKey: String = "active_membership"

    /**
     * View contract of the membership screen
     */
    interface MembershipView : app.core2.ActivityContext

    /**
     * Presenter of the membership screen
     */
    abstract class MembershipViewModel :
        BasePresenter<MembershipBase, MembershipNavigator.MembershipView, Any>() {
        /**
         * These are the flow sources the screen observes, and the plan may be null.
         */
        abstract val membershipPlan: MutableFlowSource<MembershipPlan>
        abstract val isProcessing: MutableFlowSource<Boolean>
        abstract val planName: MutableFlowSource<String?>
        abstract val headerText: MutableFlowSource<String>
        /**
         * Tab entries are looked up by tab position when a tab is selected.
         */
        abstract val benefits: MutableFlowSource<List<MembershipOffer.TabItem>>
        abstract val supportItems: MutableFlowSource<List<SupportItem>>
        abstract val isSubscribed: MutableFlowSource<Boolean>
        abstract val isMembershipActive: MutableFlowSource<Boolean>
        abstract val sideMenuItems: MutableFlowSource<Array<DashboardItem>>

        /**
         * These payment methods are passed along each time a plan tab is bound.
         */
        abstract fun getPaymentMethods(): Set<CustomLinkHandler>

        /**
         * Cancels the membership
         */
        abstract fun cancelMembership()

        /**
         * Removes the pass
         */
        abstract fun removePass()

        /**
         * Resubscribes to the membership
         */
        abstract fun resubscribe()

        /**
         * Switches the membership
         */
        abstract fun switchMembership()
    }

    /**
     * Base of the membership view
     */
    abstract class MembershipBase :
        BaseComposeFragment<MembershipBase, MembershipView, Any, MembershipViewModel>()

    /**
     * Opens the active membership screen on a [MembershipRoutes.Host], otherwise goes through the membership flow
     */
    fun Navigator.navigateToMembership(
        clearBackstack: Boolean = false,
        onResult: ((requestCode: Int, result: Extras) -> Unit)? = null
    ) {
        /**
         * Hosts of the membership routes get the fragment directly, and onResult is not used on
         * this path.
         */
        if (this is MembershipRoutes.Host) {
            to(
                ActiveMembershipView::class,
                clearBackstack = clearBackstack,
                transaction = NavigateToActiveMembership(this)
            )
        } else {
            // Any other navigator goes through the membership flow keyed by activeMembershipKey;
            // only this path forwards onResult, and clearBackstack is ignored here.
            MembershipRoutes.navigate(
                this,
                activeMembershipKey,
                onResult
            )
        }
    }
}
