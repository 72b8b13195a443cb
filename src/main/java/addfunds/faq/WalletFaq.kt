/*
 * Lists the wallet FAQ entries, whose answers are formatted strings rendered as HTML with link
 * handlers. ElmeLin and PayForRide carry a price that reaches the answer through contentArgs,
 * while the other entries pass no arguments. Content formats the string, builds the handlers from
 * the current navigation holder, and passes both to an htmlTextView padded like SimpleFaqItem.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.htmlTextView
import app.compose.screen.LocalNavHolder
import app.compose.spacing
import app.theme.AppTheme
import mvp.deepLinkHandlers

sealed class WalletFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int,
    private vararg val contentArgs: String
) : FaqItem {

    data object About : WalletFaq(R.string.faq_wallet_about_qs, R.string.faq_wallet_about)

    data object AddingFunds : WalletFaq(R.string.faq_adding_funds_qs, R.string.faq_adding_funds)

    data class ElmeLin(val price: String) : WalletFaq(R.string.faq_auto_topup_qs, R.string.faq_auto_topup, price)

    data object Currency : WalletFaq(R.string.faq_wallet_currency_qs, R.string.faq_wallet_currency)

    data class PayForRide(val price: String) : WalletFaq(R.string.faq_pay_for_ride_qs, R.string.faq_pay_for_ride, price)

    data object Refund : WalletFaq(R.string.faq_wallet_refund_qs, R.string.faq_wallet_refund)

    @Composable
    override fun Content() {
        /**
         * The spread passes the vararg array as separate format arguments; for the data objects
         * the array is empty.
         */
        val content = stringResource(contentRes, *contentArgs)
        val navHolder = LocalNavHolder.current
        /**
         * This is keyed on navHolder, so the handlers are rebuilt only when the holder changes.
         * Without a viewNavigation, the text gets an empty handler set.
         */
        val textLinkHandlers = remember(navHolder) { navHolder.viewNavigation?.deepLinkHandlers() ?: emptySet() }
        htmlTextView(Modifier
            .padding(horizontal = AppTheme.spacing.horizontal)
            .padding(bottom = AppTheme.spacing.bottom)) {
            it.setHtmlText(content, textLinkHandlers)
        }
    }
}
