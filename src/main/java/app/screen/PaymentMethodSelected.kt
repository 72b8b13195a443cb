package app.screen

import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod

/** The payment method a form has just added and selected, handed back to the screen that opened it. */
data class PaymentMethodSelected(val paymentMethod: PaymentMethod)
