/*
 * Models the chosen payment method, or no choice at all, as a type string plus whether Drop-in
 * created the choice.
 */
package payment.selection

import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod

sealed class PaymentMethodSelection {

    class PaymentMethodChoice(val isCreatedByDropIn: Boolean, val paymentMethodType: String) : PaymentMethodSelection(){
        /**
         * A null type becomes an empty string, so paymentMethodType is never null.
         */
        constructor(isCreatedByDropIn: Boolean, paymentMethod: PaymentMethod) :
                this(isCreatedByDropIn, paymentMethod.type.orEmpty())

        constructor(isCreatedByDropIn: Boolean, storedPaymentMethod: StoredPaymentMethod) :
                this(isCreatedByDropIn, storedPaymentMethod.type.orEmpty())
    }

    class Unselected : PaymentMethodSelection()
}
