/*
 * Defines the contract between the PayPal activity and its presenter: the screen exposes dialog
 * and billing-agreement hooks, and the presenter takes nonce, retry and dismiss callbacks. The
 * Navigator extension opens the screen and passes along the result it posts.
 */
package com.cyvizo.bike.android.screens.payment.add.paypal

import app.core2.startActivityWithCallbacks
import mvp.BaseDeepLinkActivity
import app.core2.Navigator
import app.extras.Extras
import app.ui.binding.FrameBinding
import com.cyvizo.bike.android.R
import mvp.BaseScreenFragment

object PayPalModule {

    abstract class PayPalScreen : BaseDeepLinkActivity<PayPalScreen, PayPalPresenter, FrameBinding>() {
        abstract fun showLoading(show: Boolean)
        abstract fun showProgress(show: Boolean)
        abstract fun showError(withRetry: Boolean)
        abstract fun requestBillingAgreement(billingAgreementDescription: String?)
    }

    abstract class PayPalPresenter : BaseScreenFragment<PayPalScreen>() {
        /**
         * The nonce may be null. The implementation treats null as a failure rather than
         * submitting it.
         */
        abstract fun onNonceReceived(nonce: String?, deviceData: String)
        abstract fun dismissClick()
        abstract fun onRetry()
    }

    /**
     * onResult receives whatever result code and extras PayPalView posts when it closes.
     */
    fun Navigator.launch(onResult: (Int, Extras) -> Unit) {
        startActivityWithCallbacks(intentTo(PayPalView::class), onResult)
            .overrideTransition(R.anim.slide_in_right, R.anim.slide_in_right)
    }

    private val PAYMENT_METHOD_KEY = "paypal"
}
