/*
 * Declares a parcelable rider screen that shows payment information for one wallet payment type
 * and one wallet offer, with the bottom navigation hidden. Both values are required and are handed
 * to PaymentInfo.
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.runtime.Composable
import bike.donkey.core.android.model.Wallet
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.parcelize.Parcelize
import addfunds.PaymentInfo

@Parcelize
data class PaymentInfoScreen(
    private val paymentType: PaymentType.Wallet,
    private val offer: Wallet.Offer
) : RiderScreen {

    /**
     * Declares the same single PaymentMethods scope as AddFundsScreen.
     */
    override fun scopes(): Set<RiderScope.PaymentMethods> = setOf(RiderScope.PaymentMethods)
    override val isBottomNavVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        PaymentInfo(paymentType, offer)
    }
}
