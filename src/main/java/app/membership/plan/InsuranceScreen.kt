/*
 * Defines the membership plan detail screen as a passive view and presenter pair, together with
 * the way to open it. The Presenter receives the user's actions (tab, billing period, payment
 * option, continue, FAQ, info) and pushes state back through the DetailView setters. The presenter
 * leaves for checkout through Router. show picks the route from the navigator's type, and the two
 * shorthand functions both open the screen without a plan image.
 */
package app.membership.plan

import android.os.Bundle
import app.core2.ActivityContext
import app.core2.Navigator
import app.plan.model.MembershipOffer
import app.ui.binding.DetailScreenBinding
import bike.donkey.core.android.model.MembershipPaymentOption
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.membership.MembershipRoutes
import com.cyvizo.bike.android.screens.support.SupportItem
import mvp.BasePresenter
import mvp.BaseView

/**
 * The membership plan detail screen
 */
object InsuranceScreen {

    /**
     * The screen id handed to MembershipRoutes.navigate when the navigator is not a
     * MembershipRoutes.Host.
     */
    val key = "membership_detail"

    interface Router : ActivityContext {
        fun openMembershipCheckout()
    }

    interface Listener

    abstract class DetailView : BaseView<DetailView, Router, Listener, Presenter, DetailScreenBinding>() {
        abstract fun disableContinue()
        abstract fun showCategories(show: Boolean)
        abstract fun showSupportItems(show: Boolean, items: List<SupportItem>)
        abstract fun setSaving(show: Boolean, saving: String)
        /**
         * Enables continue and, in the same call, says whether annual billing may be switched on,
         * which yearly discount text to show and whether annual is selected.
         */
        abstract fun enableContinue(canSwitchAnnualBilling: Boolean, yearlyDiscount: String, isAnnualSelected: Boolean)
        abstract fun setContinueLabel(text: String)
        abstract fun setBillingStyle(isAnnual: Boolean)
        abstract fun setAnnualChecked(isAnnual: Boolean)
        abstract fun setPaymentOptions(paymentOptions: List<PaymentOption>)
        abstract fun setSelectedTab(tabItem: MembershipOffer.TabItem)
        abstract fun setPlanCard(name: String?, description: String?, isActive: Boolean, logoRes: Int?)
        abstract fun setPriceLabels(price: String, interval: String?)
        abstract fun setTabs(items: List<MembershipOffer.TabItem>)
    }

    abstract class Presenter : BasePresenter<DetailView, Router, Listener>() {
        abstract fun onPrimaryAction()
        abstract fun onFaqClicked(faqItem: SupportItem.DetailedItem)
        abstract fun setAnnual(isAnnual: Boolean)
        abstract fun onInfoClicked()
        abstract fun onPricingModelSelected(pricingModelItem: PaymentOption)
        abstract fun onPlanConfirmed()
        abstract fun onTabSelected(item: MembershipOffer.TabItem)
    }

    /**
     * On a [MembershipRoutes.Host] the detail replaces the current fragment, the plan image going
     * in PLAN_IMAGE_RES_ID; anywhere else the membership screen opens on this key.
     */
    fun show(navigator: Navigator, imageResId: Int? = null) {
        // The type check decides the route, because only a Host can swap fragments itself.
        if (navigator is MembershipRoutes.Host) with(navigator) {
            to(MembershipDetailView::class) { fragment ->
                setTransition(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                // With no image id, the fragment gets no PLAN_IMAGE_RES_ID extra at all.
                imageResId?.let { fragment.putExtras("PLAN_IMAGE_RES_ID" to it) }
                replaceFragment(fragment)
            }
        } else MembershipRoutes.navigate(navigator, key, null)
    }

    fun Navigator.show() = show(this)

    fun showMembership(navigator: Navigator) = show(navigator)
}
