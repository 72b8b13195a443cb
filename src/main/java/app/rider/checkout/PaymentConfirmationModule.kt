/*
 * Declares the contract for a payment confirmation screen in an MVP layout, grouped under one
 * object. PaymentConfirmationView lists the display operations, and Presenter lists the callbacks
 * for user actions. FreeRidesView is a secondary view for free time, loading, keyboard and
 * scrolling. Presenter and DiscountConfirmView both extend BasePresenter with the same
 * PaymentConfirmationView and FreeRidesView type arguments, so either can drive that view pair.
 * createView hides the concrete view class behind the abstract type.
 */
package app.rider.checkout

import io.reactivex.rxjava3.core.Observable
import android.view.View
import app.core2.ActivityContext
import app.format.CustomLinkHandler
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import mvp.BasePresenter
import mvp.BaseView
import java.math.BigDecimal
import java.util.Currency

object PaymentConfirmationModule {

    private val PAY_CONFIRMATION_TAG = "pay_confirmation"

    /**
     * Also a CheckoutView, so any instance can be passed where that display type is expected.
     */
    abstract class PaymentConfirmationView :
        BaseView<PaymentConfirmationView, FreeRidesView, Any, Presenter, PaymentConfirmationBinding>(), CheckoutView {

        abstract fun setTitle(label: String)

        abstract fun setPriceVisible(visible: Boolean)

        abstract fun setTopInsetEnabled(enabled: Boolean)

        abstract fun setDiscountLoading(loading: Boolean)

        abstract fun showCurrency(currency: Currency)

        abstract fun showWalletPayment(icon: Int, amount: BigDecimal, currency: Currency, hasNoRentals: Boolean)

        abstract fun hideLostVehicleSection()

        abstract fun setCostsExpanded(expanded: Boolean)

        abstract fun showPaymentMethod(paymentMethod: PaymentMethod)

        abstract fun showPlanName(planName: String?)

        abstract fun hideCostBreakdown()

        abstract fun hideFreeRides()

        abstract fun showFreeRides(rides: Int?, minutesLabel: String?)

        abstract fun showPriceSummary(title: String?, cost: String?)

        /**
         * The title is an Int here, while showPriceSummary takes a String title, and every
         * argument is nullable.
         */
        abstract fun showMembershipPlanState(title: Int?, freeRidesCount: String?, price: String?,
                                       paymentDate: String?, billingTitle: String?, billingSubtitle: String?)

        abstract fun setTermsVisible(show: Boolean)

        abstract fun setDiscountVisible(show: Boolean)

        /**
         * Because of the default, a call with no argument shows the terms section enabled.
         */
        abstract fun showTermsSection(enabled: Boolean = true)

        abstract fun setSubmitEnabled(enabled: Boolean)

        abstract fun refreshSubmitButton()

        abstract fun showDiscountForm()

        abstract fun hideDiscount()

        abstract fun showMessage(message: String?)

        abstract fun showCostBreakdown(reservationFee: String?, vehicleType: VehicleType, reservationDuration: Long, alwaysAllowed: Boolean)

        abstract fun showFreeMinutes(freeMinutes: Long)

        abstract fun showDiscountPercentage(percent: Int)

        /**
         * Takes two separate flags for the V1 and V2 theft insurance variants, along with the
         * message and fee text to display.
         */
        abstract fun showLostVehicleSection(canShowTheftInsuranceV1: Boolean, canShowTheftInsuranceV2: Boolean, lostVehicleMessage: String, lostVehicleFee: String)

        abstract fun showLegalText(legalText: String, linkHandlers: Set<CustomLinkHandler>)

        /**
         * confirmAction is a callback that takes a Boolean, and the view implementation decides
         * when to invoke it.
         */
        abstract fun showLegalLinks(titleText: String, tncLabel: String, privacyPolicyLabel: String, clickableLinks: Set<CustomLinkHandler>, confirmAction: (Boolean) -> Unit)

        abstract fun showPreauthAmount(visible: Boolean, canSelectWallet: Boolean, amount: BigDecimal, currency: Currency)

        abstract fun clearPaymentMethod()

        /**
         * showLoading and hideLoading are one pair, while setConfirmLoading takes a flag and is a
         * separate operation.
         */
        abstract fun showLoading()
        abstract fun hideLoading()
        abstract fun setConfirmLoading(loading: Boolean)
    }

    /**
     * Returns a new PaymentConfirmationViewImpl on every call, typed as the abstract view.
     */
    fun createView(): PaymentConfirmationView = PaymentConfirmationViewImpl()


    abstract class Presenter : BasePresenter<PaymentConfirmationView, FreeRidesView, Any>() {
        abstract fun onAddFundsClick()
        abstract fun onRentNowClick()
        abstract fun onCheckDiscountClick()
        // The showLoader flag lets the caller choose whether a loader is shown while the code is
        // processed.
        abstract fun onCodeSubmitted(code: String, showLoader: Boolean)
        abstract fun onAgreeToTermsChanged(agreed: Boolean)
        abstract fun onWalletInfoClick()
        // fromStickyButton tells the presenter whether the confirm came from the sticky button or
        // the regular one.
        abstract fun onConfirmClick(fromStickyButton: Boolean)
        abstract fun onRentalCostsClick(expanded: Boolean)
        abstract fun onAddPaymentMethodClick()
        abstract fun leaseWallet(canSubmit: Boolean)
        abstract fun onUpdateTheftInsuranceClick()
        abstract fun onTheftInsuranceSelected(selected: Boolean)
    }

    /**
     * Despite its name, this type extends BasePresenter rather than BaseView, with the same type
     * arguments as Presenter.
     */
    abstract class DiscountConfirmView : BasePresenter<PaymentConfirmationView, FreeRidesView, Any>() {
        abstract fun showDiscountForm()
        abstract fun hideDiscount()

        abstract fun showSuccess()
        abstract fun setOn(on: Boolean)
        /**
         * If showUpdates is omitted, it defaults to true.
         */
        abstract fun discountConfirm(code: String, showUpdates: Boolean = true)

        abstract fun showLoading()
        abstract fun hideLoading()

        abstract fun showError()
        abstract fun setExpanded(expanded: Boolean)
        abstract fun setChecked(on: Boolean)
        abstract fun setTermsChecked(terms: Boolean)
        abstract fun onStickyButton(fromStickyButton: Boolean)
    }

    interface FreeRidesView : ActivityContext {

        /**
         * With the defaults, there is no limit on the number of free rides and asDuration is
         * false.
         */
        fun showFreeTime(freeMinutes: Long, limitedNumberOfFreeRides: Int? = null, asDuration: Boolean = false)

        fun hideFreeTime()

        /**
         * Emits Boolean keyboard visibility values through an RxJava 3 Observable.
         */
        fun observeKeyboardVisibility(): Observable<Boolean>

        fun hideLoading()

        fun showLoading()

        fun showDiscountPercentage(percentage: Int)

        fun scrollTo(view: View)

        fun stickyBottom(view: View)
    }

}
