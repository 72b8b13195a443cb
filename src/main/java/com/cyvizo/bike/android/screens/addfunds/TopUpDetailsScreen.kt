/*
 * Declares a parcelable rider screen that renders TopUpDetails from a nullable payment type and an
 * AddFundsScreen mode, with the bottom navigation hidden. Unlike the other two screens, it does
 * not override scopes().
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpDetailsScreen(
    private val paymentType: PaymentType?,
    private val mode: AddFundsScreen.Mode
) : RiderScreen {

    override val isBottomNavVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        TopUpDetails(paymentType, mode)
    }
}
