/*
 * Hosts the PayPal vault flow on top of the Braintree SDK. onInitialize builds the Braintree
 * client from a decrypted tokenization key, then builds the data collector and PayPal client from
 * it, all before injectWith binds the presenter. requestBillingAgreement sends the user out to
 * PayPal. On return, onNewIntent stores the new intent, and onResume turns the browser-switch
 * result into a nonce, collects device data, and hands both to the presenter. The dialog methods
 * always replace the current dialog, and cancellation or SDK errors close the screen with
 * CancelledResult or FailedResult.
 */
package com.cyvizo.bike.android.screens.payment.add.paypal

import keys.ApiKeys
import app.dialogs.dismissDialog
import app.dialogs.showConfirmDialogWithDefaults
import app.dialogs.showErrorDialogFromHost
import app.dialogs.showProgressDialog
import app.donkey.state.TrackedState
import app.ui.binding.FrameBinding
import app.view.ext.getStringOrEmpty
import android.content.Intent
import android.os.Bundle
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.cyvizo.bike.android.R
import app.messages.MessageFactory
import app.messages.show
import app.screens.CancelledResult
import app.screens.FailedResult
import app.screens.postResult
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class PayPalView : PayPalModule.PayPalScreen() {

    /**
     * All three clients are assigned in onInitialize. Touching them earlier throws, because they
     * are lateinit.
     */
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var dataCollector: DataCollector
    private lateinit var payPalClient: PayPalClient

    override fun onInitialize(savedInstanceState: Bundle?) {

        val config = get<ApiKeys>()
        // The key is held encrypted in ApiKeys and decrypted only here, when the client is built.
        val tokenizationKey = config.cipher.decrypt(config.secrets.braintreeTokenizationKeyBytes)

        braintreeClient = BraintreeClient(this@PayPalView, tokenizationKey)
        dataCollector = DataCollector(braintreeClient)
        payPalClient = PayPalClient(braintreeClient)

        injectWith(
            binding = FrameBinding.inflate(layoutInflater),
            presenter = getViewModel<PayPalModule.PayPalPresenter>(),
            state = savedInstanceState,
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity intent, so later reads during onResume's browser-switch check see
        // the returning intent rather than the one that launched the screen.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume. A null result, or one with a different request code, leaves
        // the screen as it is.
        val browserSwitchResult = braintreeClient.deliverBrowserSwitchResult(this)
        // 13591 is the request code of the PayPal browser switch
        if (browserSwitchResult != null && browserSwitchResult.requestCode == 13591) {
            // The callbacks are chained: nonce first, then device data. Each step continues only
            // with non-null data, so the presenter gets both values or the screen closes with a
            // result.
            payPalClient.onBrowserSwitchResult(browserSwitchResult) { payPalAccountNonce: PayPalAccountNonce?, nonceError ->
                deliverResult(payPalAccountNonce?.string, nonceError) { nonce ->
                    dataCollector.collectDeviceData(this@PayPalView) { payPalDeviceData: String?, deviceDataError ->
                        deliverResult(payPalDeviceData, deviceDataError) { deviceData ->
                            presenter?.onNonceReceived(nonce, deviceData)
                        }
                    }
                }
            }
        }
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {

    }

    /**
     * dismissDialog runs first so dialogs never stack. Passing false simply closes whatever is
     * showing.
     */
    override fun showLoading(show: Boolean) {
        dismissDialog()
        if (show) {
            val dialog = showProgressDialog(getStringOrEmpty(R.string.wait_message))
            show(MessageFactory.create(dialog))
        }
    }

    /**
     * Same pattern as showLoading but with the blocking-loading text. It is used while the payment
     * submission runs.
     */
    override fun showProgress(show: Boolean) {
        dismissDialog()
        if (show) {
            val dialog = showProgressDialog(getStringOrEmpty(R.string.block_loading_text))
            show(MessageFactory.create(dialog))
        }
    }

    /**
     * With withRetry, OK calls onRetry and the cancel button calls dismissClick. Without it, the
     * dialog offers only the dismiss path.
     */
    override fun showError(withRetry: Boolean) {
        when {
            withRetry -> {
                showConfirmDialogWithDefaults(
                    title = getStringOrEmpty(R.string.payment_method_verification_failed),
                    message = getStringOrEmpty(R.string.paypal_nonce_error),
                    primaryButton = getStringOrEmpty(R.string.ok),
                    primaryAction = { presenter?.onRetry() },
                    secondaryButton = getStringOrEmpty(R.string.manual_cancel_accept),
                    secondaryAction = { presenter?.dismissClick() }
                )
            }
            else -> {
                showErrorDialogFromHost(
                    title = getStringOrEmpty(R.string.payment_method_verification_failed),
                    message = getStringOrEmpty(R.string.paypal_nonce_error),
                    dismissButton = getStringOrEmpty(R.string.manual_cancel_accept),
                    dismissAction = { presenter?.dismissClick() }
                )
            }
        }
    }

    /**
     * The locale code comes from Locale.getDefault().toString(), for example "en_US" for US
     * English. The tokenize call leaves the app, and its result comes back through onResume.
     */
    override fun requestBillingAgreement(billingAgreementDescription: String?) {
        val billingAgreementRequest = PayPalVaultRequest()
        billingAgreementRequest.setBillingAgreementDescription(billingAgreementDescription)
        billingAgreementRequest.setLocaleCode(Locale.getDefault().toString())
        payPalClient.tokenizePayPalAccount(this@PayPalView, billingAgreementRequest)
    }

    /**
     * Non-null data always wins, even if an error is also present. A cancel posts CancelledResult
     * and any other error posts FailedResult, both after closing dialogs. If data and error are
     * both null, no branch runs.
     */
    private fun deliverResult(data: String?, error: Throwable?, action: (String) -> Unit) {
        when {
            data != null -> {
                action(data)
            }
            error is UserCanceledException -> {
                showLoading(false)
                showProgress(false)
                postResult(CancelledResult)
            }
            error != null -> {
                showLoading(false)
                showProgress(false)
                postResult(FailedResult)
            }
        }
    }
}
