/*
 * Holds the component's state: the payment data plus input-validity and readiness flags required
 * by PaymentComponentState. As a data class, it compares by value and supports copy.
 */
package onlinebanking

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingSKPaymentMethod
import com.adyen.checkout.components.core.PaymentComponentState

data class OnlineBankingSKComponentState(
    override val data: PaymentComponentData<OnlineBankingSKPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
) : PaymentComponentState<OnlineBankingSKPaymentMethod>
