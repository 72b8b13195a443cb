/*
 * Holds what a BLIK payment component reports: the payment data for a BLIK method, whether input
 * is valid, and readiness.
 */
package app.blik

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.paymentmethod.BlikPaymentMethod

data class BlikComponentState(
    override val data: PaymentComponentData<BlikPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean
) : PaymentComponentState<BlikPaymentMethod>
