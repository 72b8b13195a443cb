/*
 * Defines the fixed set of Bancontact FAQ entries as seven singleton subclasses, each pairing a
 * question title resource with an answer resource. Callers read titleRes for the heading and call
 * Content inside a composition to show the answer, while iconRes keeps the interface default of
 * null.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class BancontactFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int,
) : FaqItem {
    /**
     * stringResource must be called during composition, and it resolves contentRes against the
     * current configuration, so the answer follows the active locale.
     */
    @Composable
    override fun Content() {
        SimpleFaqItem(content = stringResource(id = contentRes))
    }

    data object AddFunds : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_add_funds_question,
        contentRes = R.string.wallet_faq_bancontact_add_funds_text,
    )

    data object Membership : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_membership_question,
        contentRes = R.string.wallet_faq_bancontact_membership_text,
    )

    data object Payment : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_payment_question,
        contentRes = R.string.wallet_faq_bancontact_payment_text,
    )

    data object Currency : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_currency_question,
        contentRes = R.string.wallet_faq_bancontact_currency_text,
    )

    data object Refund : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_refund_question,
        contentRes = R.string.wallet_faq_bancontact_refund_text,
    )

    data object HowItWorks : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_how_it_works_question,
        contentRes = R.string.wallet_faq_bancontact_how_it_works_text,
    )

    /**
     * Uses the add_funds_min keys, so it is a separate entry from AddFunds rather than a
     * duplicate.
     */
    data object MinFunds : BancontactFaq(
        titleRes = R.string.wallet_faq_bancontact_add_funds_min_question,
        contentRes = R.string.wallet_faq_bancontact_add_funds_min_text,
    )
}
