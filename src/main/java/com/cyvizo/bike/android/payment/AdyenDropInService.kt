package com.cyvizo.bike.android.payment

import L5.h_2
import L5.k_2
import app.rental4.AdyenPaymentRepository
import android.os.Bundle
import android.webkit.WebSettings
import androidx.core.os.d_2
import bike.donkey.core.android.model.Wallet
import client.ClientInfo
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.dropin.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import s5.l_2
import scope.KoinContext

/**
 * Implementation of the [h_2] class to make additional calls to your backend.
 */
class AdyenDropInService : h_2() {
    // Resolved from the scope bound to this service's component callbacks.
    private val paymentServiceLazy = lazy<AdyenPaymentRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinContext.a(this).b(AdyenPaymentRepository::class, null, null)
    }
    private val paymentService get() = paymentServiceLazy.value

    override fun b(actionComponentData: ActionComponentData) {
        launch(Dispatchers.IO) {
            val resp = paymentService.submitActionDetails(
                ActionComponentData.SERIALIZER.a(actionComponentData)
            )
            C(resp)
        }
    }

    override fun c(state: l_2<*>) {
        // A missing payment method falls through to the error result after the let block.
        state.a().paymentMethod?.let { paymentMethod ->
            val paymentMethodJson = PaymentMethodDetails.SERIALIZER.a(paymentMethod) ?: run {
                // When the payment method cannot be serialized, an error result is sent and no
                // backend call is made.
                C(c_2.b_2(k_2()))
                return
            }

            launch(Dispatchers.IO) {
                // r() may be null; the empty bundle keeps the "offer" lookup on the same path
                // instead of branching.
                val offer = d_2.b(r() ?: Bundle.EMPTY, "offer", Wallet.Offer::class.java)
                val resp = paymentService.processPayment(
                    offer,
                    ClientInfo.d.a(this@AdyenDropInService),
                    WebSettings.getDefaultUserAgent(this@AdyenDropInService),
                    paymentMethodJson
                )

                C(resp)
            }
        } ?: C(c_2.b_2(k_2()))
    }
}
