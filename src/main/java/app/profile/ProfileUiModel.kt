/*
 * Holds the profile screen state, which starts as loading with no email, phone or payment method;
 * a null dialog means no dialog is shown.
 */
package app.profile

import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod

data class ProfileUiModel(
    val isLoadingProfile: Boolean = true,
    val email: String? = null,
    val phone: String? = null,
    val paymentMethod: PaymentMethod? = null,
    val isPaymentMethodLoading: Boolean = true,
    val isEmailEditable: Boolean = false,
    val dialog: ProfileDialog? = null
) {
    sealed interface ProfileDialog {
        data class FundsAdded(val amount: String) : ProfileDialog
    }
}
