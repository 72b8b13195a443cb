/*
 * Bridges the Adyen drop-in UI to the app's payment repository. onSubmit serializes the chosen
 * payment method and passes it, with an offer read from the drop-in's additional data, to
 * processPayment. onAdditionalDetails forwards the serialized data from follow-up actions. Both
 * make their repository call on an IO coroutine and hand the answer straight to sendResult.
 */
package com.cyvizo.bike.android.payment

import app.rental4.AdyenPaymentRepository
import android.os.Bundle
import android.webkit.WebSettings
import androidx.core.os.BundleCompat
import bike.donkey.core.android.model.Wallet
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.dropin.ErrorDialog
import com.adyen.checkout.redirect.RedirectComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Implementation of the [DropInService] class to make additional calls to your backend.
 */
class AdyenDropInService : DropInService() {
    // Resolved from the scope bound to this service's component callbacks.
    private val paymentServiceLazy = lazy<AdyenPaymentRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AdyenPaymentRepository>()
    }
    /**
     * Reading this resolves the repository on first use, which always happens inside an IO
     * coroutine here; the synchronized lazy makes concurrent first uses share one lookup.
     */
    private val paymentService get() = paymentServiceLazy.value

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        launch(Dispatchers.IO) {
            val resp = paymentService.submitActionDetails(
                ActionComponentData.SERIALIZER.serialize(actionComponentData)
            )
            sendResult(resp)
        }
    }

    override fun onSubmit(state: PaymentComponentState<*>) {
        // The trailing elvis fires only when no payment method is present, because launch returns
        // a non-null Job; a failed serialization sends its own error and the non-local return
        // leaves onSubmit.
        state.data.paymentMethod?.let { paymentMethod ->
            val paymentMethodJson = PaymentMethodDetails.SERIALIZER.serialize(paymentMethod) ?: run {
                sendResult(DropInServiceResult.Error(ErrorDialog()))
                return
            }

            launch(Dispatchers.IO) {
                // getAdditionalData() may be null; the empty bundle keeps the "offer" lookup on the same path
                // instead of branching.
                val offer = BundleCompat.getParcelable(getAdditionalData() ?: Bundle.EMPTY, "offer", Wallet.Offer::class.java)
                // The offer is null when the additional data lacks it; the return URL is how
                // redirect-based methods get back to the app.
                val resp = paymentService.processPayment(
                    offer,
                    RedirectComponent.getReturnUrl(this@AdyenDropInService),
                    WebSettings.getDefaultUserAgent(this@AdyenDropInService),
                    paymentMethodJson
                )

                sendResult(resp)
            }
        } ?: sendResult(DropInServiceResult.Error(ErrorDialog()))
    }
}
