/*
 * Declares a parcelable rider screen that opens the add-funds flow with the bottom navigation
 * hidden. It passes an optional new payment type and a mode straight to the AddFunds composable.
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddFundsScreen(
    private val newPaymentType: PaymentType? = null,
    private val mode: Mode = Mode.Default
) : RiderScreen {

    override fun scopes(): Set<RiderScope.PaymentMethods> = setOf(RiderScope.PaymentMethods)
    override val isBottomNavVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        AddFunds(newPaymentType, mode)
    }

    /**
     * Mode is forwarded unchanged to AddFunds, and TopUpDetailsScreen takes this same enum.
     */
    enum class Mode {
        Default,
        DebtOnly,
        OffersOnly
    }
}
