/*
 * Contract for wallet balances, currencies, minimum balance, allowed payment methods and top-up
 * id. The minimum balance is also exposed as a mutable state flow.
 */
package app.storage2

import bike.donkey.core.android.model.Wallet
import bike.donkey.core.model.Money
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import repository.RepositoryCache
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Currency
import payment.PaymentProvider

interface WalletStore : RepositoryCache {
    var defaultCurrency: Currency?
    var wallet: Wallet?
    val minBalanceObservable: MutableStateFlow<Money?>
    var minBalance: Money
    var isAlreadyShown: Boolean
    var allowedPaymentMethods: Map<PaymentType.Wallet, PaymentProvider>?
    var topUpId: Int?
}
