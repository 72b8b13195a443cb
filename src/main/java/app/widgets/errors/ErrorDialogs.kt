/*
 * Turns a Throwable into a Compose error UI by type: offline and generic errors show a dismissible
 * dialog, unauthorized errors a dialog whose dismissal resets navigation, and upgrade-required
 * errors run an activity side effect with no dialog.
 */
package app.widgets.errors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.screen.ComposeActivity
import app.compose.screen.LocalNavHolder
import app.dialogs.ErrorDialog
import app.view.ext.findActivity
import bike.donkey.core.R
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.errors.UpgradeRequiredError
import dev.olshevski.navigation.reimagined.popAll

@Composable
fun HandleCommonErrors(error:Throwable?,
                       onDismiss: () -> Unit) {
    val context = LocalContext.current

    // The let block yields Unit for every non-null error, so the unknown-error dialog appears only
    // when error is null.
    error?.let {
        when (it) {
            is OfflineError -> OfflineErrorDialog(onDismiss)

            is UpgradeRequiredError -> {
                // Keyed on the error, so the effect runs once per error instance; outside a
                // ComposeActivity it does nothing, and onDismiss is never called.
                LaunchedEffect(it) {
                    val activity = context.findActivity()
                    (activity as? ComposeActivity)?.navigator()
                }
            }

            is UnauthorizedError -> {
                UnauthorizedErrorDialog()
            }

            else -> ErrorDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.error),
                text = error.message
            )
        }
    } ?: UnknownErrorDialog(onDismiss)
}

@Composable
private fun OfflineErrorDialog(onDismiss: () -> Unit, message: String? = null) {
    // message overrides the offline text; the sole caller passes none.
    ErrorDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.error),
        text = message ?: stringResource(R.string.error_offline)
    )
}

@Composable
private fun UnauthorizedErrorDialog() {
    val model = LocalNavHolder.current
    // Ignores the caller's onDismiss: dismissing starts the navigation intent when viewNavigation
    // exists, then pops the whole back stack.
    ErrorDialog(
        onDismiss = {
            model.viewNavigation?.let { nav ->
                nav.startActivityForResult(
                    nav.createNavigationIntent(),
                    5
                )
            }
            model.navController.popAll()
        },
        title = stringResource(R.string.access_denied),
        text = stringResource(R.string.access_denied_message)
    )
}

@Composable
private fun UnknownErrorDialog(onDismiss: () -> Unit) {
    ErrorDialog(onDismiss = onDismiss, title = stringResource(R.string.error_unknown))
}
