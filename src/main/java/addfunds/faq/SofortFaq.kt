/*
 * Lists the Sofort FAQ entries as singletons, each binding a question resource id to a private
 * answer resource id. The question id is published as titleRes for FaqItem. Content resolves the
 * answer during composition and hands it to SimpleFaqItem, so these entries render with the same
 * caption text and padding as the Klarna entries.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class SofortFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int
) : FaqItem {

    data object AddFunds : SofortFaq(R.string.faq_sofort_add_funds_qs, R.string.faq_sofort_add_funds)

    data object MinFunds : SofortFaq(R.string.faq_sofort_min_funds_qs, R.string.faq_sofort_min_funds)

    data object Currency : SofortFaq(R.string.faq_sofort_currency_qs, R.string.faq_sofort_currency)

    data object Membership : SofortFaq(R.string.faq_sofort_membership_qs, R.string.faq_sofort_membership)

    data object Payment : SofortFaq(R.string.faq_sofort_payment_qs, R.string.faq_sofort_payment)

    data object HowItWorks : SofortFaq(R.string.faq_sofort_how_qs, R.string.faq_sofort_how)

    data object Refund : SofortFaq(R.string.faq_sofort_refund_qs, R.string.faq_sofort_refund)

    /**
     * The answer string is read without format arguments and passed straight to SimpleFaqItem.
     */
    @Composable
    override fun Content() = SimpleFaqItem(stringResource(contentRes))
}
