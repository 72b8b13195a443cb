/*
 * Drives the membership plan detail screen for one plan taken from the shared product state. On
 * creation it fills the plan card, tabs, annual toggle and pricing list, and closes the screen if
 * the plan id is invalid. The primary action either hands plans with an external provider to the
 * external membership flow, possibly after sign-in, or moves toward payment. Moving toward payment
 * means either showing the commitment options or picking the first option and going straight to
 * payment. Every payment-option choice is written onto the plan and pushed back into the product
 * state, and the isAnnual flag and price labels are re-rendered to match that choice.
 */
package app.membership.plan

import app.rental4.MembershipService
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.SupportHelper
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.FunnelSource
import android.os.Bundle
import app.dialogs.showMessageDialogRes
import app.dialogs2.showPaymentMethodDialog
import app.donkey.state.logoResource
import app.donkey.state.priceAfterDiscountFormatted
import app.donkey.state.yearlyDiscountFormatted
import app.donkey.state.yearlyOption
import app.flow.collectIgnoringErrors
import app.membership.external.MembershipExternal
import app.plan.model.MembershipOffer
import app.plan.model.buildTabItems
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.extensions.isTrue
import checks.isValidIndex
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.support.SupportItem
import kotlinx.coroutines.launch
import resources.StringResolver

class MembershipDetailPresenter(
    private val product: ProductState,
    private val membership: MembershipService,
    private val payments: PaymentMethodRepository,
    private val support: SupportHelper,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
    private val user: UserRepository
) : InsuranceScreen.Presenter() {

    /**
     * Resolved once on first access and then cached, so later changes to product.membershipPlan
     * are not seen by this presenter.
     */
    private val plan: MembershipPlan by lazy {
        product.membershipPlan ?: MembershipPlan.EMPTY
    }

    /**
     * Starts false; setAnnual compares against it to decide whether a new payment option must be
     * picked.
     */
    private var isAnnual = false
    /**
     * Compares only the plan's first payment option with the member's current option, and is false
     * whenever this is not the current plan; a missing membership or option yields null, which
     * isTrue() collapses to a Boolean.
     */
    private val isCurrentPaymentOption
        get() = isCurrentPlan && plan.paymentOptions.firstOrNull()?.let { it.uuid == membership.getMembership()?.paymentOption?.uuid }.isTrue()
    private val faqItems: List<SupportItem>
        get() = support.getMembershipFaq(plan)
    private val selectedPaymentOption2: MembershipPaymentOption?
        get() = plan.selectedPaymentOption
    /**
     * The valid-id check keeps two plans with invalid ids from counting as a match.
     */
    private val isCurrentPlan
        get() = plan.id.isValidIndex() && membership.getMembership()?.plan?.id == plan.id

    private fun proceedToPayment() {
        // With a supported currency the continue button is disabled before checkout opens;
        // otherwise the currently selected payment method is read once and the user is asked to
        // change it, with change and dismiss tracked separately.
        if (payments.isPlanCurrencySupported(plan)) {
            view?.disableContinue()
            getViewListener()?.openMembershipCheckout()
        } else {
            viewModelScope.launch {
                payments.observeSelectedPaymentMethod().collectIgnoringErrors(true)?.also { paymentMethod ->
                    tracking.purchaseTracker.onChangePayment(FunnelSource.MEMBERSHIP_SIGN_UP, AnalyticsView.MEMBERSHIP_DETAIL)
                    view?.showPaymentMethodDialog(paymentMethod.type, {
                        tracking.purchaseTracker.trackFunnelEvent(ButtonClick.CHANGE_PAYMENT, FunnelSource.MEMBERSHIP_SIGN_UP)
                    }, {
                        tracking.purchaseTracker.trackFunnelEvent(ButtonClick.DISMISS, FunnelSource.MEMBERSHIP_SIGN_UP)
                    })
                }
            }
        }
    }

    /**
     * Mutates the shared plan object and writes it back to the product state, so the checkout
     * reads this selection.
     */
    private fun selectPaymentOption(value: MembershipPaymentOption?) {
        plan.selectedPaymentOption = value
        product.product = plan
    }

    private fun showErrorMessage() {
        view?.showMessageDialogRes(R.string.r_benefit_change_plan_current_plan_error_title,
            R.string.r_benefit_change_plan_current_plan_error_message, 2131952393)
    }

    private fun renderPricingModels() {
        // Options are sorted by minimum duration before the index is assigned, so the index
        // follows the sorted order, not the plan's original order.
        val paymentOptions = plan.paymentOptions.sortedWith(PaymentOptionDurationComparator()).mapIndexed { index, model ->
            model.toPaymentOption(index, plan)
        }
        view?.setPaymentOptions(paymentOptions)
    }

    override fun onDetached() {
        super.onDetached()
        tracking.settingsTracker.trackPlanDetailClosed(plan)
    }

    override fun onCreate(state: Bundle?) {
        val validPlan = plan.takeIf { it.id.isValidIndex() }
        if (validPlan != null) {
            view?.apply {
                setPlanCard(plan.name, plan.fullDescription, isCurrentPlan, plan.logoResource())
                val yearlyPaymentOption = plan.yearlyOption()
                val hasYearlyOption = yearlyPaymentOption != null
                setAnnual(hasYearlyOption)
                setSaving(hasYearlyOption, strings.format(R.string.r_benefit_available_discount_full_description, yearlyPaymentOption?.yearlyDiscountFormatted()))
                val tabItems = plan.buildTabItems()
                setTabs(tabItems)
                tabItems.firstOrNull()?.let { onTabSelected(it) }
                // A plan without a provider is in-house: it shows categories and FAQ and uses the
                // in-house disclaimer; a plan with a provider hides both and uses the
                // external-provider disclaimer.
                showCategories(plan.provider===null)
                showSupportItems(show = plan.provider===null, faqItems)
                setContinueLabel(strings.get(if (plan.provider===null) R.string.r_benefit_disclaimer_description else R.string.r_benefit_external_provider_disclaimer_description))
                renderPricingModels()
            }
        }
        if (validPlan == null) {
            view?.popOrFinish()
        }
    }

    /**
     * Three branches are checked in order: external provider first, then a selectable option that
     * differs from the current one, else an error dialog covering plans with no options or whose
     * first option is already the member's.
     */
    override fun onPrimaryAction() {
        val provider = plan.provider
        when {
            provider != null -> {
                // Without a valid session the get-started screen is shown first, and the external
                // membership opens only for one specific result code.
                if (!user.isSessionValid()){
                    getViewListener()?.also {
                        with(GetStartedScreen) { it.show { resultCode, _ ->
                            if (resultCode == 4) {
                                getViewListener()?.also { with(MembershipExternal) { it.showMembership() } }
                            }
                        } }
                    }
                }
                else{
                    getViewListener()?.apply {
                        with(MembershipExternal) { showMembership() }
                    }
                }
            }
            plan.paymentOptions.isNotEmpty() && isCurrentPaymentOption.not() -> {
                // When choice is allowed, the annual toggle is offered only if the plan has a
                // yearly option; otherwise the first option is chosen automatically, tracked, and
                // payment starts immediately.
                if (plan.canSelectPaymentOption) {
                    tracking.settingsTracker.showMembershipPlanCommitmentOptionsView(plan)
                    plan.yearlyOption().let { option ->
                        view?.enableContinue(canSwitchAnnualBilling = option!=null, yearlyDiscount = option?.let { strings.format(R.string.r_benefit_available_discount_full_description, option.yearlyDiscountFormatted()) }.orEmpty(), isAnnualSelected = isAnnual)
                    }
                } else {
                    selectPaymentOption(plan.paymentOptions.firstOrNull())
                    tracking.supportTracker.trackCommitmentOptionSelected(plan, selectedPaymentOption2)
                    proceedToPayment()
                }
            }
            else -> {
                showErrorMessage()
            }
        }
    }

    override fun onFaqClicked(faqItem: SupportItem.DetailedItem) {
        tracking.supportTracker.trackFaqSectionSelected(plan, faqItem.trackingIdentifier)
    }
    /**
     * The toggle is tracked even when the value does not change, but a new payment option is
     * selected only on a real change.
     */
    override fun setAnnual(isAnnual: Boolean){
        tracking.supportTracker.trackCommitmentIntervalToggled(plan, isAnnual, AnalyticsView.MEMBERSHIP_DETAIL)
        val yearlyOptionChanged = this.isAnnual != isAnnual
        if (yearlyOptionChanged) {
            // Parsed as (type == YEARLY_DISCOUNT) == isAnnual: true picks the first yearly option,
            // false the first non-yearly one; if none matches, the selection becomes null.
            val paymentOption = plan.paymentOptions.firstOrNull { it.type==MembershipPaymentOption.Type.YEARLY_DISCOUNT == isAnnual }
            selectPaymentOption(paymentOption)
        }
        this.isAnnual = isAnnual
        view?.setAnnualChecked(isAnnual)
        view?.setBillingStyle(isAnnual)
        // The price label uses the discount of whichever option is now selected, so it must run
        // after the selection above.
        view?.setPriceLabels(plan.priceAfterDiscountFormatted(selectedPaymentOption2?.yearlyDiscount), plan.interval?.suffixResId?.let { strings.get(it) })
        renderPricingModels()
    }
    override fun onInfoClicked() {
        tracking.supportTracker.trackInfoClicked(plan)
    }

    /**
     * The option is matched by uuid, and isAnnual is derived from its type here rather than going
     * through setAnnual, so no toggle event is tracked.
     */
    override fun onPricingModelSelected(pricingModelItem: PaymentOption) {
        val paymentOption = plan.paymentOptions.firstOrNull { it.uuid==pricingModelItem.uuid }
        selectPaymentOption(paymentOption)
        isAnnual = selectedPaymentOption2?.type == MembershipPaymentOption.Type.YEARLY_DISCOUNT
        view?.setAnnualChecked(isAnnual)
        view?.setBillingStyle(isAnnual)
        view?.setPriceLabels(plan.priceAfterDiscountFormatted(selectedPaymentOption2?.yearlyDiscount), plan.interval?.suffixResId?.let { strings.get(it) })
        renderPricingModels()
    }

    override fun onPlanConfirmed() {
        tracking.supportTracker.trackCommitmentOptionSelected(plan, selectedPaymentOption2)
        // Both checks compare nullable uuids, so with no selected option and no membership, null
        // equals null and the error dialog is shown instead of payment.
        val samePlan = selectedPaymentOption2?.uuid == membership.getMembership()?.paymentOption?.uuid
        val pending = selectedPaymentOption2?.uuid == membership.getMembership()?.nextPaymentOption?.uuid
        if (samePlan || pending) {
            showErrorMessage()
        } else {
            proceedToPayment()
        }
    }

    override fun onTabSelected(item: MembershipOffer.TabItem) {
        // The tab is matched to a plan item by name; if none matches, a null vehicle type is
        // tracked.
        val selectedItem = plan.items.firstOrNull { it.name == item.planItemName }
        tracking.supportTracker.trackVehicleTypeInfoToggled(plan, selectedItem?.vehicleType, AnalyticsView.MEMBERSHIP_DETAIL)
        view?.setSelectedTab(item)
    }

    class PaymentOptionDurationComparator: Comparator<MembershipPaymentOption> {
        override fun compare(o: MembershipPaymentOption?, o2: MembershipPaymentOption?): Int {
            // compareValues orders null before any value, so options with durations 12, null and 1
            // sort as null, 1, 12.
            return compareValues(o?.minimumDuration, o2?.minimumDuration)
        }
    }
}
