/*
 * Opens one membership sub-screen chosen by the view id string, but only on a fresh start, and
 * links that flow's outcome back to the shared ProductState. The booking is copied from product
 * once, when the presenter is built. A successful payment or a found membership writes it to
 * product.product and finishes with result 1. With no booking, it opens the active membership
 * screen instead. Detaching always writes the booking back, or Product.None when there is none.
 */
package com.cyvizo.bike.android.screens.membership

import app.rental4.ProductState
import app.membership.active.MembershipNavigator
import android.os.Bundle
import bike.donkey.core.model.Product
import checks.isNull
import checks.toSingletonList
import com.cyvizo.bike.android.screens.payment.PaymentScreen
import app.membership.external.MembershipExternal
import app.membership.plan.InsuranceScreen
import membership.MembershipContract
import membership.plans.MembershipPlansContract

class MembershipPresenter(
    private val viewId: String,
    private val product: ProductState
): MembershipScreen.MembershipState() {

    val booking = product.booking

    override fun onCreate(state: Bundle?) {
        // The requested screen is only opened on a fresh start.
        if (state.isNull()) when (viewId) {
            MembershipPlansContract.screenKey() -> view?.let { with(MembershipPlansContract) { it.show() } }
            MembershipContract.codeKey -> view?.let { MembershipContract.showMembership(it) }
            MembershipExternal.name -> view?.let { with(MembershipExternal) { it.showMembership() } }
            InsuranceScreen.key -> view?.let { with(InsuranceScreen) { it.show() } }
            MembershipNavigator.activeMembershipKey -> view?.let { with(MembershipNavigator) { it.navigateToMembership() } }
        }
    }

    override fun onOfferConfirmed() {
        booking?.let {
            // Keeps only the first selected vehicle: three selected gives a one-item list of the
            // first, and null or empty gives an empty list.
            it.selectedVehicles = booking.selectedVehicles?.firstOrNull()?.toSingletonList() ?: emptyList()
        }
    }

    override fun startPayment() {
        view?.let {
            PaymentScreen.show(it) { code, _ ->
                if (code == 1) {
                    val current = booking
                    if (current != null) {
                        product.product = current
                        view?.finishWithResult(code)
                    } else {
                        view?.let { with(MembershipNavigator) { it.navigateToMembership(true) } }
                    }
                }
            }
        }
    }

    /**
     * Shares startPayment's success path: booking present finishes with 1, otherwise the active
     * membership screen opens.
     */
    override fun onMembershipFound() {
        val current = booking
        if (current != null) {
            product.product = current
            view?.finishWithResult(1)
        } else {
            view?.let { with(MembershipNavigator) { it.navigateToMembership(true) } }
        }
    }

    override fun onDetached() {
        // Runs on every detach, so product.product is overwritten even when nothing was confirmed.
        product.product = booking ?: Product.None
        super.onDetached()
    }
}
