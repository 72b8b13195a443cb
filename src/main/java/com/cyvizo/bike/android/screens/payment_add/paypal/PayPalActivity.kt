/*
 * Hosts the PayPal payment-adding screen by attaching the par_paypal layout to a PayPalPresenter
 * and turning the presenter's view callbacks into dialogs. Loading and verifying each replace any
 * open dialog with a progress dialog. A verification failure either offers retry and cancel back
 * to the presenter or closes the screen with a cancelled result. The Braintree fragment is built
 * here from the authorization string passed in.
 */
package com.cyvizo.bike.android.screens.payment_add.paypal

import android.os.Bundle
import bike.donkey.core.dialog.DialogFactory
import bike.donkey.core.extensions.get
import bike.donkey.model.R
import bike.donkey.views.alert
import bike.donkey.views.alertWithRetry
import bike.donkey.views.dismissAll
import bike.donkey.views.progress
import com.braintreepayments.api.BraintreeFragment
import com.cyvizo.bike.android.common.result.PaymentResult
import com.cyvizo.bike.android.R as AppR

class PayPalActivity : PayPalBaseActivity() {

    //region [====== Lifecycle ======]

    override fun initContent(savedInstanceState: Bundle?) {
        attach(AppR.layout.par_paypal, create(null, PayPalPresenter::class, null), null)
    }

    //endregion

    //region [====== UI ======]

    override fun showLoading(shouldShow: Boolean) {
        // Dismissing first means false only clears dialogs, and true never stacks a second
        // progress dialog on top of an open one.
        dismissAll()
        if (shouldShow) {
            showDialog(DialogFactory.create(progress(get(R.string.loading))))
        }
    }

    override fun showVerifying(shouldShow: Boolean) {
        dismissAll()
        if (shouldShow) {
            showDialog(DialogFactory.create(progress(get(R.string.verifying))))
        }
    }

    override fun showVerificationError(withRetry: Boolean) {
        val title = get(R.string.ideal_source_verification_error_dialog_title)
        val text = get(R.string.ideal_source_verification_error_dialog_message)
        val cancel = get(R.string.dismiss_negative)
        if (withRetry) {
            val retry = get(R.string.button_retry)
            // Both buttons go back through the presenter, which decides the next step; with no
            // presenter attached the taps do nothing.
            alertWithRetry(title, text, retry, { presenter()?.retryVerification() },
                           cancel, { presenter()?.cancelVerification() })

        } else {
            // Without retry, the cancel button closes the screen with a Cancelled result.
            alert(title, text, cancel) { finishWith(PaymentResult.Cancelled) }
        }
    }

    //endregion

    override fun onCancelled() {
        finishWith(PaymentResult.Cancelled)
    }

    override fun createBraintreeFragment(authorization: String): BraintreeFragment =
            BraintreeFragment.newInstance(this, authorization)

}
