/*
 * Opens WalletFaqScreen through the screen's nav controller and passes the payment method type
 * read from state at call time, so each invocation sees the latest model. The type is null when no
 * method is selected.
 */
package com.cyvizo.bike.android.screens.addfunds

import bike.donkey.core.android.compose.activity.ScreenViewModel
import com.cyvizo.bike.android.screens.addfunds.faq.WalletFaqScreen
import dev.olshevski.navigation.reimagined.navigate
import androidx.compose.runtime.State

internal class OpenWalletFaqAction(
    private val screenViewModel: ScreenViewModel,
    private val state: State<AddFundsUiModel>
) : () -> Unit {
    override fun invoke() {
        with(state.value) {
            screenViewModel.navController.navigate(
                WalletFaqScreen(
                    this.paymentMethod?.type
                )
            )
        }
    }
}
