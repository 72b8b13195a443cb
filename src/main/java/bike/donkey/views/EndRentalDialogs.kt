package bike.donkey.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.dialogs.showConfirmDialogRes
import app.dialogs.showErrorDialogFromHost
import app.dialogs.showErrorDialogRes
import app.dialogs.showImageDialog
import app.dialogs.showSuccessDialog
import bike.donkey.core.R

/** The rental has ended; closing the dialog runs onDismiss. */
fun ActivityContext.showCheckoutSuccessDialog(onDismiss: () -> Unit): AlertDialog? =
    showSuccessDialog(R.string.checkout_you_have_successfully_ended, onDismiss)

/** Ending the rental failed; closing the dialog runs onDismiss. */
fun ActivityContext.showCheckoutFailedDialog(title: String, message: String?, onDismiss: () -> Unit): AlertDialog? =
    showErrorDialogFromHost(title, message, dismissAction = onDismiss)

fun ActivityContext.showBluetoothTimeoutDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit): AlertDialog? =
    showErrorDialogRes(title, message, dismissAction = onDismiss)

/** Offline: the retry button runs onRetry, the second button onDismiss. */
fun ActivityContext.showNoInternetDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes retryButton: Int,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog? = showConfirmDialogRes(title, message, retryButton, onRetry, secondaryAction = onDismiss)

/**
 * Image dialog with three choices: confirm (main button), cancel and neutral; the support label
 * under the message runs onLast.
 */
fun ActivityContext.confirmWithCancel(
    @DrawableRes drawable: Int,
    title: String,
    message: String,
    confirmBtn: String,
    onConfirm: () -> Unit,
    cancelBtn: String,
    onCancel: () -> Unit,
    neutralBtn: String,
    onNeutral: () -> Unit,
    onLast: (() -> Unit)? = null,
): AlertDialog? = showImageDialog(
    topImage = drawable,
    title = title,
    message = message,
    mainButton = confirmBtn,
    mainAction = onConfirm,
    supportAction = onLast,
    primaryButton = cancelBtn,
    primaryAction = onCancel,
    secondaryButton = neutralBtn,
    secondaryAction = onNeutral,
)
