/*
 * Works out a funds status for the current rentals and publishes it through a StateFlow that
 * starts as Okay. Each checkBalance call launches a coroutine on the given dispatcher. It reads
 * the selected payment method, loads the wallet with debt, picks a credit amount, and asks on the
 * main thread whether all rentals have ended. It then replaces the state, and isOutOfFunds reads
 * whatever value was last published.
 */
package app.rental2

import app.rental4.PaymentMethodRepository
import app.rental4.RentalRepository
import app.rental4.WalletRepository
import addfunds.faq.WalletFaqViewModel
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BalanceChecker internal constructor(private val rentals: RentalRepository,
                                          private val wallet: WalletRepository,
                                          private val payment: PaymentMethodRepository,
                                          dispatcher: CoroutineDispatcher) {
    private val mutableState = MutableStateFlow(FundsStatus.Okay)
    val stateFlow = mutableState.asStateFlow()
    fun isOutOfFunds() = stateFlow.value == FundsStatus.OutOfFunds
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later checkBalance calls
     * still run.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    fun checkBalance() = scope.launch {
        val isWalletPayment = payment.getSelectedPaymentMethod()?.type is PaymentType.Wallet
        val wallet = wallet.loadWalletWithDebt(withDebt = true)
        // The local wallet hides the repository here, so the repository is reached through
        // this@BalanceChecker. Its credit is used only when the currencies match; otherwise the
        // default credit applies.
        val possibleCredit = this@BalanceChecker.wallet.availableCredit.takeIf { it.currency == wallet.currency }
        val credit = possibleCredit?.amount ?: WalletFaqViewModel.defaultCredit
        val noActiveRentals = withContext(Dispatchers.Main) { rentals.areAllRentalsEnded() }
        // The balance counts as low once it falls below a third of the credit amount
        val newState = when {
            // With no active rentals the status is Okay whatever the balance, even a negative one.
            noActiveRentals -> FundsStatus.Okay
            isWalletPayment && wallet.total < 0.toBigDecimal() -> FundsStatus.OutOfFunds
            // Kotlin's BigDecimal division keeps the credit's scale and rounds half-even. A credit
            // of 10 gives a threshold of 3, so a total of 2.99 is LowBalance, while -1 was already
            // caught as OutOfFunds.
            isWalletPayment && wallet.total < credit / 3.toBigDecimal() -> FundsStatus.LowBalance
            else -> FundsStatus.Okay
        }
        mutableState.value = newState
    }
}
