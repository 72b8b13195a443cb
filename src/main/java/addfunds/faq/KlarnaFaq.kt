/*
 * Defines the Klarna FAQ entries as singletons, each pairing a question string resource with an
 * answer string resource. The question id is exposed through the FaqItem contract as titleRes. The
 * answer id stays private and is resolved only inside Content during composition, so callers show
 * an answer by invoking Content rather than reading the id.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class KlarnaFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int
) : FaqItem {

    /**
     * Data objects give each entry one instance whose toString is its bare name, for example
     * AddFunds.
     */
    data object AddFunds : KlarnaFaq(R.string.faq_klarna_add_funds_qs, R.string.faq_klarna_add_funds)

    data object MinFunds : KlarnaFaq(R.string.faq_klarna_min_funds_qs, R.string.faq_klarna_min_funds)

    data object Currency : KlarnaFaq(R.string.faq_klarna_currency_qs, R.string.faq_klarna_currency)

    data object Membership : KlarnaFaq(R.string.faq_klarna_membership_qs, R.string.faq_klarna_membership)

    data object Payment : KlarnaFaq(R.string.faq_klarna_payment_qs, R.string.faq_klarna_payment)

    data object HowItWorks : KlarnaFaq(R.string.faq_klarna_how_qs, R.string.faq_klarna_how)

    data object Refund : KlarnaFaq(R.string.faq_klarna_refund_qs, R.string.faq_klarna_refund)

    /**
     * The answer takes no format arguments, unlike WalletFaq, and is shown through the shared
     * SimpleFaqItem body.
     */
    @Composable
    override fun Content() = SimpleFaqItem(stringResource(contentRes))
}
