package dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.animation.AnimationEntry
import app.core2.ActivityContext
import app.dialogs.ErrorDialog
import app.dialogs.SimpleDialog
import app.dialogs.showAnimationDialog
import app.dialogs.showConfirmDialog
import app.dialogs.showConfirmDialogInContextWithDefaults
import app.dialogs.showConfirmSimpleDialogRes
import app.dialogs.showImageDialog
import app.dialogs.showTextFieldDialog
import app.view.ext.getStringOrEmpty
import bike.donkey.core.R

/** The text of a string resource for a dialog; a missing id gives an empty text. */
fun dialogText(@StringRes id: Int): String = getStringOrEmpty(id)

fun getStringFor(@StringRes id: Int): String = getStringOrEmpty(id)

fun getStringRes(@StringRes id: Int): String = getStringOrEmpty(id)

fun loadString(@StringRes id: Int): String = getStringOrEmpty(id)

/** Runs the action only while the fragment is attached, so a late callback does nothing. */
fun Fragment.performSafely(action: () -> Unit) {
    if (isAdded) action()
}

/** Confirm dialog: the negative button shows only with its action. */
fun ActivityContext.showDialog(
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
): AlertDialog? = showConfirmDialog(title, message, positiveText, onPositive, negativeText, onNegative)

/** The same confirm dialog from a plain context (a Compose screen), with a cancel button. */
fun showDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
): AlertDialog = showConfirmDialogInContextWithDefaults(context, title, message, positiveText, onPositive, onNegative = {})

/** Image dialog whose main button is the positive action and whose secondary button the negative one. */
fun ActivityContext.showIllustratedDialog(
    @DrawableRes image: Int,
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
): AlertDialog? = showImageDialog(
    topImage = image,
    title = title,
    message = message,
    mainButton = positiveText,
    mainAction = onPositive,
    secondaryButton = negativeText,
    secondaryAction = onNegative,
)

/** A title with an OK button and the default cancel button. */
fun ActivityContext.showOkCancelFrag(
    @StringRes titleRes: Int,
    @StringRes okTextRes: Int,
    onOkClicked: () -> Unit,
): AlertDialog? = showConfirmSimpleDialogRes(message = titleRes, primaryButton = okTextRes, primaryAction = onOkClicked)

/** Text field dialog: the positive button hands over the typed text; cancel runs onCancel. */
fun ActivityContext.showTextFieldDialogWithDefaults(
    title: String?,
    content: String?,
    positive: String,
    onConfirm: (String) -> Unit,
    onCancel: (() -> Unit)? = null,
): AlertDialog? = showTextFieldDialog(
    title = title,
    message = content,
    mainButton = positive,
    mainAction = onConfirm,
    secondaryAction = onCancel,
)

/** Two-button Compose dialog; the confirm button shows only with its action. */
@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String? = null,
    onDismissButton: () -> Unit,
    onConfirmButton: (() -> Unit)? = null,
    confirmText: String? = null,
    dismissText: String? = null,
) = SimpleDialog(
    onDismiss = onDismiss,
    title = title,
    message = message,
    dismissAction = onDismissButton,
    dismissText = dismissText,
    proceedAction = onConfirmButton,
    proceedText = confirmText,
)

/** A title with one button that only closes the dialog. */
@Composable
fun InfoDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String? = null,
) = SimpleDialog(onDismiss = onDismiss, title = title, dismissAction = {}, dismissText = confirmText)

/** The error dialog (info icon, one dismiss button) that closes through onBack. */
@Composable
fun OrangeModal(
    onBack: () -> Unit,
    title: String,
    message: String? = null,
) = ErrorDialog(onDismiss = onBack, title = title, text = message)

/** The animation dialog (its animation named imageUrl by its callers) with one button. */
fun ActivityContext.showImageTwoButtonDialogWithDefaults(
    imageUrl: AnimationEntry,
    title: String,
    body: String,
    positiveLabel: String,
    onPositive: () -> Unit,
) = showAnimationDialog(imageUrl, title, body, positiveLabel, onPositive)
