/*
 * Defines the pay flow contract. A Navigator extension opens PayFlowView with slide transitions.
 * An abstract activity view also acts as host for the login, account, phone, co-rider and checkout
 * steps, which it shows one at a time. A presenter receives those steps' callbacks. View methods
 * take a PayFlowMode, so booking and membership purchases share one screen.
 */
package com.cyvizo.bike.android.screens.payment

import app.core2.ActivityContext
import app.core2.MvpView
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.extras.Extras
import app.ui.binding.DetailScreenBinding2
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.login.LoginScreen
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.phone.fragment.AddPhoneScreens
import phoneverification.PhoneVerificationContract
import pay.corider.CoriderContract
import app.rider.checkout.PaymentConfirmationModule

object PayFlowScreen {
    private val screenName = "pay_flow"

    // Enter and exit animation resources.
    fun Navigator.show(onResult: ((Int, Extras) -> Unit)?) = startActivityWithCallbacks(
        intentTo(PayFlowView::class), onResult
    ).overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left)

    /**
     * Each implemented contract lets the steps shown inside this activity call back to it directly
     * rather than needing their own host.
     */
    abstract class PayFlowBaseView : BaseDeepLinkActivity<PayFlowBaseView, PayFlowPresenter, DetailScreenBinding2>(),
        GetStartedScreen.GetStartedNavigation, LoginScreen.View2, LoginVerificationNavigator.LoginVerificationView,
        CreateAccountContract.Container, AddPhoneScreens.AddPhoneCallbacks,
        PhoneVerificationContract.ViewActions, CoriderContract.CoriderPresenterView, PaymentConfirmationModule.FreeRidesView {
        abstract fun showMode(mode: PayFlowMode)
        abstract fun showModeWithMessage(mode: PayFlowMode, message: String)
        abstract fun showInfoButton(show: Boolean = true)
        abstract fun showModeLoading(mode: PayFlowMode)
        abstract fun showModeDone(mode: PayFlowMode)
        abstract fun showActionDialog(title: String, message: String, actionLabel: String, action: () -> Unit)
        abstract fun showVehicleError(vehiclesNumber: Int, vehicleType: VehicleType)
        abstract fun showVehicleBooking(vehiclesNumber: Int, vehicleType: VehicleType)
        abstract fun showBookingDeal(evleRix: EvleRix, numberOfVehicles: Int, vehicleType: VehicleType)
        abstract fun showMembership(name: String, price: String, planInterval: String, perInterval: String, minDuration: String)
        abstract fun showDescription(description: String)
        // Swaps in a step; backwards and toBackStack both default to false when a caller passes
        // only the step.
        abstract fun show(view: ActivityContext, backwards: Boolean = false, toBackStack: Boolean = false)
        abstract override fun scrollTo(view: android.view.View)
        abstract override fun stickyBottom(view: android.view.View)
        // The checkout step holds the submit button; on other steps these do nothing. While a
        // purchase of either mode runs, its submit stays off so it cannot be sent twice.
        fun setSubmitEnabled(enable: Boolean) {
            (currentFragment as? PaymentConfirmationModule.PaymentConfirmationView)?.setSubmitEnabled(enable)
        }
        // The mode argument is not read. When the checkout step is current, its confirm control
        // shows loading; on any other step nothing happens.
        fun startLoading(mode: PayFlowMode) {
            (currentFragment as? PaymentConfirmationModule.PaymentConfirmationView)?.setConfirmLoading(true)
        }
        // True only while the checkout view is the current step, which is the only case in which
        // the two methods above have any effect.
        fun isAtCheckout() = currentFragment is PaymentConfirmationModule.PaymentConfirmationView
    }

    /**
     * The view forwards user actions and step results here, such as confirmed emails, entered
     * phone numbers, verification requests, dialog answers and focus changes.
     */
    abstract class PayFlowPresenter : BaseScreenFragment<PayFlowBaseView>() {
        abstract fun onEmailsConfirmed(emails: List<String>)
        abstract fun onLoginRequested()
        abstract fun onCreateAccountRequested()
        abstract fun onPhoneNumberEntered(phoneNumber: String)
        abstract fun onVerificationRequested(authVerification: AuthVerification)
        abstract fun onRetry()
        abstract fun onPhoneNumberVerification(phoneNumber: String)
        abstract fun onDialogResult(proceed: Boolean)
        /**
         * clientSecret defaults to null, so callers without a secret can signal readiness with no
         * argument.
         */
        abstract fun paymentReady(clientSecret: String? = null)
        abstract fun onFocusChanged(focus: MvpView<*, *>)
        abstract fun onLoadRequested()
    }

    /**
     * Selects which purchase the flow runs; each mode-taking view method shows state for one of
     * these.
     */
    enum class PayFlowMode {
        BOOKING,
        MEMBERSHIP
    }
}
