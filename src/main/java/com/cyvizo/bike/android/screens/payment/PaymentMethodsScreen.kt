/*
 * Wraps the PaymentMethods composable in a screen container as a parcelable rider screen in the
 * PaymentMethods scope, shown as a modal only when opened during a purchase.
 */
package com.cyvizo.bike.android.screens.payment

import androidx.compose.runtime.Composable
import app.compose.ui.ScreenContainer
import app.payment.PaymentMethods
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodsScreen(
    val isDuringPurchase: Boolean = false
) : RiderScreen {
    override fun scopes(): Set<RiderScope.PaymentMethods> = setOf(RiderScope.PaymentMethods)
    override fun isModal(): Boolean = isDuringPurchase

    @Composable
    override fun Content() {
        ScreenContainer { PaymentMethods(isDuringPurchase) }
    }
}
