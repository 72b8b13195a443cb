package app.payment

import bike.donkey.core.android.compose.activity.ScreenViewModel
import com.cyvizo.bike.android.screens.addfunds.AddFundsScreen
import com.cyvizo.bike.android.screens.payment.add.card.CardModule
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalModule
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import dev.olshevski.navigation.reimagined.navigate

/**
 * Opens the form that enters this method again (card or PayPal), or the add-funds screen of a
 * wallet type. The forms open through the screen's activity and do nothing without one.
 */
fun ScreenViewModel.openPaymentMethod(method: PaymentMethod) {
    when (val type = method.type) {
        is PaymentType.Card -> viewNavigation?.let { CardModule.launch(it) {} }
        PaymentType.PayPal -> viewNavigation?.let { with(PayPalModule) { it.launch { _, _ -> } } }
        is PaymentType.Wallet -> navController.navigate(AddFundsScreen(type))
        else -> Unit
    }
}
