/* Stand-in for Adyen Checkout 5.x components-core payment method details (not served here). */
package com.adyen.checkout.components.core.paymentmethod

import com.adyen.checkout.components.core.Serializer
import org.json.JSONObject

abstract class PaymentMethodDetails {
    abstract var type: String?

    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentMethodDetails> {
            // Writes only type, so fields such as issuer or blikCode are dropped. Adyen's
            // serializer writes the fields of the concrete method.
            override fun serialize(model: PaymentMethodDetails): JSONObject = JSONObject().putOpt("type", model.type)
        }
    }
}

data class BlikPaymentMethod(override var type: String? = "blik", var blikCode: String? = null) : PaymentMethodDetails()

data class IdealPaymentMethod(override var type: String? = "ideal", var issuer: String? = null) : PaymentMethodDetails()

data class MBWayPaymentMethod(override var type: String? = "mbway", var telephoneNumber: String? = null) : PaymentMethodDetails()

data class OnlineBankingSKPaymentMethod(override var type: String? = "onlineBanking_SK", var issuer: String? = null) :
    PaymentMethodDetails()

data class PayByBankPaymentMethod(override var type: String? = "paybybank", var issuer: String? = null) : PaymentMethodDetails()
