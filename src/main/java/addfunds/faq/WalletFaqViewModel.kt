/*
 * Builds the FAQ title and items for a payment type and keeps which item is expanded, all in one
 * state flow. setPaymentType fills the list: it logs the view, then picks a fixed seven-item list
 * for each bank method. For any other type, null included, it builds a wallet list from the live
 * credit and offer. It also clears the selection. select then toggles the expanded item against
 * the current state.
 */
package addfunds.faq

import analytics.AnalyticsTrackers
import androidx.lifecycle.ViewModel
import app.rental4.WalletRepository
import app.view.ext.formatAmount
import app.view.ext.formatMoney
import checks.toBigDecimal
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import resources.StringResolver
import java.math.BigDecimal

/** The FAQ of the wallet or of the bank wallet used to add funds; one item expanded at a time. */
class WalletFaqViewModel(
    private val wallet: WalletRepository,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
) : ViewModel() {

    /**
     * Only setPaymentType and select write this state; uiModel exposes it read-only.
     */
    private val state = MutableStateFlow(WalletFaqUiModel())
    val uiModel: StateFlow<WalletFaqUiModel> = state

    fun setPaymentType(paymentType: PaymentType?) {
        tracking.settingsTracker.showWalletFaqView(wallet.getWallet(), paymentType)
        val items: List<FaqItem> = when (paymentType) {
            PaymentType.IDeal -> listOf(IdealFaq.AddFunds, IdealFaq.MinFunds, IdealFaq.HowItWorks, IdealFaq.Payment, IdealFaq.Membership, IdealFaq.Currency, IdealFaq.Refund)
            PaymentType.Bancontact -> listOf(BancontactFaq.AddFunds, BancontactFaq.MinFunds, BancontactFaq.HowItWorks, BancontactFaq.Payment, BancontactFaq.Membership, BancontactFaq.Currency, BancontactFaq.Refund)
            PaymentType.GiroPay -> listOf(GiroPayFaq.AddFunds, GiroPayFaq.MinFunds, GiroPayFaq.HowItWorks, GiroPayFaq.Payment, GiroPayFaq.Membership, GiroPayFaq.Currency, GiroPayFaq.Refund)
            PaymentType.Sofort -> listOf(SofortFaq.AddFunds, SofortFaq.MinFunds, SofortFaq.HowItWorks, SofortFaq.Payment, SofortFaq.Membership, SofortFaq.Currency, SofortFaq.Refund)
            PaymentType.Klarna -> listOf(KlarnaFaq.AddFunds, KlarnaFaq.MinFunds, KlarnaFaq.HowItWorks, KlarnaFaq.Payment, KlarnaFaq.Membership, KlarnaFaq.Currency, KlarnaFaq.Refund)
            else -> {
                // The automatic top-up entry appears only when the wallet has an offer;
                // listOfNotNull drops the null otherwise, so the wallet list has five or six
                // items.
                val offer = wallet.getWallet().elmeLinOffer
                listOfNotNull(
                    WalletFaq.About,
                    WalletFaq.AddingFunds,
                    offer?.let { WalletFaq.ElmeLin(it.amount.formatAmount(it.currency)) },
                    WalletFaq.PayForRide(wallet.availableCredit.formatMoney()),
                    WalletFaq.Currency,
                    WalletFaq.Refund,
                )
            }
        }
        // Only a PaymentType.Wallet brings its own label; every other type, and null, gets the
        // generic wallet title.
        val title = strings.get(if (paymentType is PaymentType.Wallet) paymentType.labelResId else R.string.wallet)
        // Resetting selectedItem keeps an answer from the previous list from staying expanded.
        state.update { it.copy(title = title, items = items, selectedItem = null) }
    }

    /** Selecting the expanded item again collapses it. */
    fun select(item: FaqItem) = state.update { model -> model.copy(selectedItem = item.takeIf { item != model.selectedItem }) }

    companion object {
        /** Credit assumed when the wallet gives none in its currency. */
        val defaultCredit: BigDecimal = 30.toBigDecimal()
    }
}
