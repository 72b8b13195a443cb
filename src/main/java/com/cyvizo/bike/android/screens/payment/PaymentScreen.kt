package com.cyvizo.bike.android.screens.payment

import app.core2.Navigator
import app.extras.Extras
import com.cyvizo.bike.android.screens.payment.PayFlowScreen.show

/** Opens the pay flow (PayFlowScreen) for callers that hold a Navigator. */
object PaymentScreen {
    fun show(navigator: Navigator, onResult: ((Int, Extras) -> Unit)?) = navigator.show(onResult)

    fun open(navigator: Navigator, onResult: ((Int, Extras) -> Unit)?) = navigator.show(onResult)
}
