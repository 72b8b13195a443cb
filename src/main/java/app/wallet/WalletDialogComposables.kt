/*
 * Builds two wallet dialogs on SimpleDialog: a top-up confirmation whose message depends on the
 * model, and a refund-failure notice that leads to contact support. Strings resolve from resources
 * during composition.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import app.dialogs.SimpleDialog
import app.view.ext.formatAmount
import org.koin.compose.koinInject
import app.di2.SupportNavigator

@Composable
fun ConfirmDialog(
    model: WalletUiModel,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Auto top-up wins: when isElmeLinEnabled is true the bonus text is never chosen. compareTo
    // ignores BigDecimal scale, so a bonus of 0.00 counts as zero.
    val bodyRes = when {
        model.isElmeLinEnabled -> R.string.wallet_confirm_auto_topup
        model.bonus.compareTo(0.toBigDecimal()) > 0 -> R.string.wallet_confirm_dialog_text_bonus
        else -> R.string.wallet_confirm_dialog_text
    }
    val title = stringResource(R.string.wallet_confirm_dialog_title)
    val body = stringResource(bodyRes, model.deposited.formatAmount(model.currency))
    val primaryButtonText = stringResource(R.string.ok_button)
    val secondaryButtonText = stringResource(R.string.dismiss)
    // A no-op goes to onDismiss, so the caller's onDismiss runs only from the dismiss button.
    SimpleDialog(
        onDismiss = { },
        title = title,
        message = body,
        dismissAction = onDismiss,
        dismissText = secondaryButtonText,
        proceedAction = onConfirm,
        proceedText = primaryButtonText,
    )
}

@Composable
fun RefundFailedDialog(
    onDismiss: () -> Unit,
) {
    val presenter = koinInject<SupportNavigator>()
    val title = stringResource(R.string.wallet_refund_failed_title)
    val body = stringResource(R.string.wallet_refund_failed_description)
    val button = stringResource(R.string.contact_us_title)
    // Here the caller's onDismiss is the dialog's dismiss handler and the dismiss action is empty.
    // The proceed button opens contact us tagged WITHDRAW_FUNDS.
    SimpleDialog(
        onDismiss = onDismiss,
        title = title,
        message = body,
        dismissAction = { },
        proceedText = button,
        proceedAction = { presenter.openContactUs(ContactUsEntryPoint.WITHDRAW_FUNDS) {} },
    )
}
