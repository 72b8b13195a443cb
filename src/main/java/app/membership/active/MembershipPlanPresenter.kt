/*
 * Drives the active-membership screen. It reads the current membership from the membership
 * service, derives display values into a set of state flows, and exposes those flows through the
 * overridden view-model properties. onCreate waits for the plan to load, then fills the flows, and
 * onResumed fills them again whenever isFirstLoad() reports true. Cancel, remove-pass and
 * resubscribe wrap their service call in the loading flag and send failures through processResult.
 * On success they refresh the state or close the screen. The side-menu grid holds an optional
 * referral tile followed by one tile per plan item.
 */
package app.membership.active

import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.SupportHelper
import analytics.AnalyticsTrackers
import android.os.Bundle
import app.dialogs.showConfirmDialog
import app.dialogs.showGenericErrorDialog
import app.donkey.state.periodEndsAtDate
import app.donkey.state.plural
import app.donkey.state.getRemainingDisplayText
import app.donkey.state.getRemainingValue
import app.format.CustomLinkHandler
import app.network.result.CallResult
import app.network.result.toResult
import app.plan.model.MembershipOffer
import app.plan.model.buildTabItems
import app.view.ext.formatDateWith
import app.view.ext.formatDateShort
import app.view.ext.getStringOrEmpty
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlanItem
import bike.donkey.core.android.model.SurveyTrigger
import bike.donkey.core.model.Referral
import checks.intOrZero
import checks.isEven
import checks.isNotNull
import checks.isOdd
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import com.cyvizo.bike.android.screens.side_menu.DashboardItem.ItemSize
import com.cyvizo.bike.android.screens.support.SupportItem
import com.cyvizo.bike.android.screens.survey.SurveyNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import membership.plans.MembershipPlansContract
import mvp.deepLinkHandlers
import placeholders.EmptyValue
import services.AppServices

class MembershipPlanPresenter(
    private val membership: MembershipService,
    private val referral: FreeRideManager,
    private val support: SupportHelper,
    private val tracking: AnalyticsTrackers,
) : MembershipNavigator.MembershipViewModel() {

    /**
     * Read from the service on every access rather than cached, so each use sees the latest
     * membership.
     */
    private val currentPlan: MembershipPlan?
        get() = membership.getMembership()?.planWithPaymentOption

    /**
     * These hold placeholder values until updateViewState first runs. loadingState starts true so
     * the screen shows as busy before loading finishes.
     */
    private val planState = MutableStateFlow(MembershipPlan.EMPTY)
    private val nextPlanNameState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val validUntilState = MutableStateFlow("")
    private val canCancelState = MutableStateFlow(true)
    private val providerState = MutableStateFlow(false)
    private val menuItemsState = MutableStateFlow(arrayOf<DashboardItem>())
    private val planDetailsState = MutableStateFlow<List<MembershipOffer.TabItem>>(emptyList())
    private val supportItemsState = MutableStateFlow<List<SupportItem>>(emptyList())
    private val loadingState = MutableStateFlow(true)

    /**
     * Recomputes every flow from the service's current membership. Any action that changes the
     * membership must call it, or the screen keeps its old values.
     */
    private fun updateViewState() {
        planState.value = currentPlan ?: MembershipPlan.EMPTY
        nextPlanNameState.value = membership.getMembership()?.nextPlan?.name
        // Also true when there is no membership at all, since null is not equal to CANCELLING.
        canCancelState.value = membership.getMembership()?.state != Membership.State.CANCELLING
        providerState.value = membership.getMembership()?.plan?.provider.isNotNull()
        menuItemsState.value = createMenuItems()
        planDetailsState.value = currentPlan.buildTabItems()
        validUntilState.value =
            membership.getMembership()?.periodEndsAtDate?.let { it.formatDateWith() }.orEmpty()
        // Reads planState.value, which was assigned at the top of this method, so this line must
        // stay after that assignment.
        supportItemsState.value = support.getMembershipFaq(planState.value)
    }

    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showActiveMembershipView(currentPlan?.account)
        if (isFirstLoad()) updateViewState()
    }

    override fun onCreate(state: Bundle?) = runSingle {
        loadingState.value = true
        delayedCall(600) {
            // A failed load is handled with a generic error dialog and then discarded by
            // getOrNull, so updateViewState below still runs with whatever the service holds.
            runCatching { membership.awaitMembershipPlan() }
                .onFailure { error -> handleError(error) { view?.showGenericErrorDialog(it.message) } }
                .getOrNull()
        }
        updateViewState()
        loadingState.value = false
    }

    /**
     * The exposed names differ from the backing flows: planName carries the next plan's name,
     * isSubscribed carries whether the plan has a provider, headerText carries the valid-until
     * date, and isMembershipActive carries whether cancelling is still possible.
     */
    override val benefits get() = planDetailsState
    override val isProcessing get() = loadingState
    override val planName get() = nextPlanNameState
    override val isSubscribed get() = providerState
    override val headerText get() = validUntilState
    override val sideMenuItems get() = menuItemsState
    override val membershipPlan get() = planState
    override val supportItems get() = supportItemsState
    override val isMembershipActive get() = canCancelState

    override fun cancelMembership() {
        // Without an attached view no dialog is shown and nothing happens.
        val view = view ?: return
        view.showConfirmDialog(
            title = getStringOrEmpty(R.string.tracking_cancel_membership),
            message = AppServices.stringResolver().format(
                R.string.active_plan_cancellation_warning,
                membership.getMembership()?.periodEndsAtDate?.let { it.formatDateShort(false) }
            ),
            primaryButton = getStringOrEmpty(R.string.confirm_title_ok),
            primaryAction = {
                runSingle {
                    loadingState.value = true
                    // On failure, tracking receives the membership as the service holds it after
                    // the failed call. The error dialog has already been shown by processResult.
                    processResult(membership.cancelMembership()).toResult()
                        .onFailure { tracking.supportTracker.trackCancelFailed(membership.getMembership()) }
                        .onSuccess {
                            tracking.supportTracker.trackCancelled(it)
                            // The view is looked up again because it may have detached during the
                            // call. State is refreshed only from the survey's callback, not
                            // directly on success.
                            this@MembershipPlanPresenter.view?.let { currentView ->
                                with(SurveyNavigation) { currentView.showSurvey(
                                    SurveyTrigger.CancelMembership(it.id)
                                ) { _, _ -> updateViewState() } }
                            }
                        }
                    // Cleared after both outcomes, so a failure does not leave the screen stuck in
                    // loading.
                    loadingState.value = false
                }
            },
        )
    }

    override fun getPaymentMethods(): Set<CustomLinkHandler> {
        return view?.deepLinkHandlers().orEmpty()
    }

    override fun removePass() {
        val view = view ?: return
        view.showConfirmDialog(
            title = AppServices.stringResolver().get(R.string.remove_pass_question),
            message = AppServices.stringResolver().get(R.string.do_you_want_to_remove_wallet_pass),
            primaryButton = AppServices.stringResolver().get(R.string.text_remove),
            primaryAction = {
                runSingle {
                    loadingState.value = true
                    // Uses the same cancel call as cancelMembership. Only a Success closes the
                    // screen; on a Fail the error dialog shows and the screen stays open.
                    val result = processResult(membership.cancelMembership())
                    if (result is CallResult.Success) this@MembershipPlanPresenter.view?.finishWithResult()
                    loadingState.value = false
                }
            },
        )
    }

    override fun resubscribe() = runSingle {
        loadingState.value = true
        processResult(membership.resumeCancelledMembership()).toResult()
            .onFailure {
                tracking.supportTracker.trackResubscribeFailed(membership.getMembership())
            }
            .onSuccess {
                // State is refreshed before the two tracking calls. On failure nothing is
                // refreshed.
                updateViewState()

                tracking.paymentTracker.trackMembershipChange(it)
                tracking.supportTracker.trackResubscribed(it)
            }
        loadingState.value = false
    }

    override fun switchMembership() {
        tracking.supportTracker.trackPlanSwitchRequested(membership.getMembership())
        // Opens the plans screen through the view listener and does nothing if there is no
        // listener.
        getViewListener()?.let { with(MembershipPlansContract) { it.show() } }
    }

    private fun createPlanItem(
        plan: MembershipPlanItem,
        isLastInFilledRow: Boolean,
        membership: Membership?
    ): DashboardItem {
        // Shows the empty placeholder value when there is no membership. Only the tile that ends
        // an odd row is widened to LARGE.
        return DashboardItem(
            value = membership?.getRemainingValue(plan.vehicleType) ?: EmptyValue.text(),
            name = plan.vehicleType.plural,
            size = if (isLastInFilledRow) ItemSize.LARGE else ItemSize.REGULAR,
            valueLimit = membership?.getRemainingDisplayText(plan.vehicleType)
        )
    }

    private fun createReferralItem(referral: Referral): DashboardItem? {
        // The referral tile appears only while the membership is unpaid.
        if (!membership.isMembershipUnpaid()) return null
        return DashboardItem(
            value = referral.freeMonths.toInt().toString(),
            name = AppServices.stringResolver().getQuantityString(
                R.plurals.nr_months_free_ride_side_menu,
                referral.freeMonths.toInt()
            ),
            size = if (currentPlan?.items?.size.intOrZero().isEven)
                ItemSize.LARGE
            else
                ItemSize.REGULAR,
            itemClick = { openFreeRideDialog() }
        )
    }

    private fun openFreeRideDialog() {
        tracking.subscriptionTracker.showFreeRides()
        val view = view ?: return
        FreeRideContract.launch(view) { requestCode, _ ->
            if (requestCode == 1) {
                this@MembershipPlanPresenter.view?.finishWithResult(requestCode)
            }
        }
    }

    /**
     * The referral tile comes first, then the plan tiles. With 3 plan items and no referral, the
     * third tile is LARGE. With a referral, no plan tile is widened.
     */
    private fun createMenuItems(): Array<DashboardItem> {
        val items = currentPlan?.items.orEmpty()
        val referralItems = listOfNotNull(referral.referral?.let { createReferralItem(it) })
        return (referralItems + items.mapIndexed { index, plan ->
            createPlanItem(plan, referralItems.isEmpty() && index == items.lastIndex && items.size.isOdd, membership.getMembership())
        }).toTypedArray()
    }

    private suspend fun <T> processResult(result: CallResult<T>): CallResult<T> {
        // Shows a generic error on Fail and returns the result unchanged, so callers can still
        // branch on Success or Fail.
        if (result is CallResult.Fail) handleError(result.error) { error -> view?.showGenericErrorDialog(error.message) }
        return result
    }

    private companion object
}
