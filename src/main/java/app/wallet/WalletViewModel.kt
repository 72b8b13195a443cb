/*
 * Holds the wallet screen's state as a WalletUiModel in uiState, and each action replaces it
 * through update. refreshWallet shows the wallet's amounts at once, then fills in emptiness, the
 * offer and the selected payment method. Withdrawal takes two calls: syncWallet only tracks the
 * request and opens ConfirmRefund, while startTopUp runs the repository sync and then either
 * rebuilds the state or reports the failure.
 */
package app.wallet

import resources.StringResolver
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.networking.errors.UnauthorizedError
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import analytics.AnalyticsTrackers
import viewmodel.BaseViewModel
import errors.ErrorHandler
import kotlinx.coroutines.launch
import app.flow.collectIgnoringErrors
import app.flow.collectIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.RentalRepository
import app.rental4.WalletRepository
import app.wallet.WalletUiModel.WalletDialog
import checks.toBigDecimal
import coroutines.delay.runAfterDelay

class WalletViewModel(
    private val wallet: WalletRepository,
    private val payments: PaymentMethodRepository,
    private val rentals: RentalRepository,
    private val me: MeRepository,
    private val tracking: AnalyticsTrackers,
    private val errorHandler: ErrorHandler,
    private val strings: StringResolver
) : BaseViewModel<WalletUiModel>(WalletUiModel()) {

    init {
        // The screen view is reported once, when the view model is built, with the wallet as it
        // stands then.
        tracking.settingsTracker.showWalletView(wallet.getWallet())
        // Each non-null balance the repository emits is answered by setting the balance back to
        // null; null emissions are filtered out.
        wallet.balanceFlow.mapNotNull { it }.collectIn(viewModelScope) {
            wallet.setBalance(null)
        }
    }

    fun clearError() = uiState.update { state ->
        state.copy(dialog = null)
    }

    fun startTopUp() = viewModelScope.launch {
        uiState.update { state ->
            state.copy(isProcessing = true, dialog = null)
        }
        wallet.syncWallet().onSuccess {
            tracking.verificationTracker.trackWithdrawn()
            // A fresh WalletUiModel drops the processing flag, the dialog and the amounts, keeping
            // only currency and payment method until refreshWallet fills the rest.
            uiState.update { state ->
                WalletUiModel(currency = state.currency, paymentMethod = state.paymentMethod)
            }
            refreshWallet()
        }.onFail { error ->
            tracking.verificationTracker.trackWithdrawFailed(
                wallet = wallet.loadWalletWithDebt(true),
                rentals = rentals.rentals,
                errorMessage = error.message.orEmpty()
            )
            // Unauthorized errors go to the shared handler instead of a dialog, and isProcessing
            // is left set in that branch.
            if (error is UnauthorizedError) {
                errorHandler.handle(error)
            } else {
                uiState.update { state ->
                    state.copy(isProcessing = false, dialog = WalletDialog.RefundFailed(error.message))
                }
            }
        }
    }

    fun setPaymentType(type: PaymentType) {
        // Only Card and PayPal have a success message; any other type returns early and leaves the
        // state unchanged.
        val messageId = when (type) {
            is PaymentType.Card -> R.string.new_payment_succeed_message
            PaymentType.PayPal -> R.string.new_payment_paypal_succeed_message
            else -> return
        }
        uiState.update { state ->
            state.copy(dialog = WalletDialog.PaymentAdded(strings.get(messageId)))
        }
    }

    fun refreshWallet() = viewModelScope.launch {
        val cashedWallet = wallet.loadWalletWithDebt(true)
        // The first pass shows the loaded amounts with isLoading set, before the profile fetch is
        // scheduled.
        uiState.update { state ->
            state.copy(
                isLoading = true,
                currency = cashedWallet.currency,
                deposited = cashedWallet.deposited,
                bonus = cashedWallet.bonus
            )
        }
        runAfterDelay {
            me.fetchMe()
        }
        val wallet = wallet.loadWalletWithDebt(true)
        // isEmpty compares the total with zero, so a total of 0 or -5 marks the wallet empty.
        uiState.update { state ->
            state.copy(
                isLoading = false,
                currency = wallet.currency,
                deposited = wallet.deposited,
                bonus = wallet.bonus,
                isEmpty = wallet.total <= 0.toBigDecimal(),
                isElmeLinEnabled = wallet.elmeLinOffer != null,
                elmeLinOffer = wallet.elmeLinOffer,
                paymentMethod = payments.observeSelectedPaymentMethod().collectIgnoringErrors(true)
            )
        }
    }

    fun syncWallet() = viewModelScope.launch {
        // The repository sync does not run here; the wallet is only tracked and the confirm dialog
        // opened.
        tracking.verificationTracker.trackWithdrawRequested(wallet.loadWalletWithDebt(true))
        uiState.update { state ->
            state.copy(dialog = WalletDialog.ConfirmRefund)
        }
    }

}
