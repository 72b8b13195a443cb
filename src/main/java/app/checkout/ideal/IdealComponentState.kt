/*
 * Holds what an iDEAL payment component reports: its payment data, whether the input is valid and
 * whether the component is ready.
 */
package app.checkout.ideal

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod
import com.adyen.checkout.components.core.PaymentComponentState

data class IdealComponentState(
    override val data: PaymentComponentData<IdealPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean
) : PaymentComponentState<IdealPaymentMethod>
