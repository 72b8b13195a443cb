/*
 * Holds one MB WAY payment state: the payment data plus whether input is valid and whether the
 * component is ready.
 */
package app.payment.mbway

import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod

data class MBWayComponentState(
    override val data: PaymentComponentData<MBWayPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean
) : PaymentComponentState<MBWayPaymentMethod>
