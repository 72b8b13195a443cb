/*
 * Lists the GiroPay FAQ entries as seven data objects built on one sealed base that stores a title
 * and an answer string resource per entry. A screen shows titleRes as the question and calls
 * Content from composable code to draw the answer through SimpleFaqItem; no entry supplies an
 * icon, so iconRes stays null.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class GiroPayFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int,
) : FaqItem {
    @Composable
    override fun Content() {
        // The answer resource is resolved here at composition time, not at construction, so a
        // language change recomposes with the new text.
        SimpleFaqItem(content = stringResource(id = contentRes))
    }

    data object AddFunds : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_add_funds_question,
        contentRes = R.string.wallet_faq_giro_pay_add_funds_text,
    )

    data object Membership : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_membership_question,
        contentRes = R.string.wallet_faq_giro_pay_membership_text,
    )

    data object Payment : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_payment_question,
        contentRes = R.string.wallet_faq_giro_pay_payment_text,
    )

    data object Currency : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_currency_question,
        contentRes = R.string.wallet_faq_giro_pay_currency_text,
    )

    data object Refund : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_refund_question,
        contentRes = R.string.wallet_faq_giro_pay_refund_text,
    )

    data object HowItWorks : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_how_it_works_question,
        contentRes = R.string.wallet_faq_giro_pay_how_it_works_text,
    )

    /**
     * Uses its own add_funds_min keys, so it stays distinct from the AddFunds entry.
     */
    data object MinFunds : GiroPayFaq(
        titleRes = R.string.wallet_faq_giro_pay_add_funds_min_question,
        contentRes = R.string.wallet_faq_giro_pay_add_funds_min_text,
    )
}
