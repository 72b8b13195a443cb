/*
 * Holds the seven iDEAL FAQ entries as singletons of a sealed class, so the set of cases is closed
 * and a when over IdealFaq can be exhaustive. Each entry fixes a question and an answer string
 * resource. Content resolves the answer inside composition and hands it to SimpleFaqItem.
 */
package addfunds.faq

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * contentRes is private, so outside code reaches the answer text only by calling Content.
 */
sealed class IdealFaq(
    @StringRes override val titleRes: Int,
    @StringRes private val contentRes: Int,
) : FaqItem {
    @Composable
    override fun Content() {
        // Must run inside a composition because stringResource reads the current context
        // configuration.
        SimpleFaqItem(content = stringResource(id = contentRes))
    }

    data object AddFunds : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_add_funds_question,
        contentRes = R.string.wallet_faq_ideal_add_funds_text,
    )

    data object Membership : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_membership_question,
        contentRes = R.string.wallet_faq_ideal_membership_text,
    )

    data object Payment : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_payment_question,
        contentRes = R.string.wallet_faq_ideal_payment_text,
    )

    data object Currency : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_currency_question,
        contentRes = R.string.wallet_faq_ideal_currency_text,
    )

    data object Refund : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_refund_question,
        contentRes = R.string.wallet_faq_ideal_refund_text,
    )

    data object HowItWorks : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_how_it_works_question,
        contentRes = R.string.wallet_faq_ideal_how_it_works_text,
    )

    /**
     * Unlike AddFunds, it points at the add_funds_min question and answer keys.
     */
    data object MinFunds : IdealFaq(
        titleRes = R.string.wallet_faq_ideal_add_funds_min_question,
        contentRes = R.string.wallet_faq_ideal_add_funds_min_text,
    )
}
