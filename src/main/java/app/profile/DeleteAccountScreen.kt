/*
 * Renders the account deletion screen and connects it to DeleteAccountViewModel: the button calls
 * deleteAccount, and the screen collects the view model's state flow to decide which dialog to
 * show. When cannotDelete is set, a dialog offers to open the contact form or cancel, and
 * dismissing it calls hideError to clear the flag. When isSuccess is set, a confirmation dialog
 * appears whose dismissal pops navigation back to the profile scope. The system back gesture and
 * the header's back arrow share one pop action.
 */
package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.RiderScope
import app.compose.ErrorButton
import app.compose.HeaderBar
import app.compose.header4
import app.compose.spacing
import contactus.ContactUsLauncher
import dev.olshevski.navigation.reimagined.pop
import app.dialogs.SimpleDialog
import app.compose.screen.LocalNavHolder
import app.compose.screen.popToScope
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun DeleteAccount() {
    val navigator = LocalNavHolder.current
    // Remembered so that BackHandler and HeaderBar get the same lambda across recompositions; it
    // pops one destination from the current nav controller.
    val onBackPress: () -> Unit = remember { { navigator.navController.pop() } }

    val viewModel = koinViewModel<DeleteAccountViewModel>()
    // Keyed on Unit, this runs once when the composable enters composition, not on each
    // recomposition, so one screen view is tracked per visit.
    LaunchedEffect(Unit) { viewModel.trackScreenView() }

    val uiState by viewModel.state.collectAsState()
    val contactUsLauncher = koinInject<ContactUsLauncher>()

    // Shown while cannotDelete is true; it goes away once onDismiss runs hideError and the state
    // flow emits the cleared flag.
    if (uiState.cannotDelete) {
        SimpleDialog(
            onDismiss = viewModel::hideError,
            title = stringResource(R.string.screen_profile_action_delete_account_cannot_delete_title),
            message = stringResource(R.string.screen_profile_action_delete_account_cannot_delete_body),
            dismissAction = {},
            proceedAction = remember {
                { contactUsLauncher.launch(ContactUsEntryPoint.DELETE_ACCOUNT) }
            },
            proceedText = stringResource(R.string.contact_us),
            dismissText = stringResource(R.string.common_cancel),
        )
    }

    // hideError clears only cannotDelete, so this dialog stays up until its dismissal navigates
    // away from the screen.
    if (uiState.isSuccess) {
        SimpleDialog(
            onDismiss = {
                navigator.navController.popToScope(RiderScope.Profile)
            },
            title = stringResource(R.string.screen_profile_action_delete_account_success_title),
            message = stringResource(R.string.screen_profile_action_delete_account_success_body),
            dismissText = stringResource(R.string.screen_profile_action_delete_account_success_button),
            dismissAction = {},
        )
    }

    BackHandler(onBack = onBackPress)

    Column(
        Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        HeaderBar(
            title = stringResource(R.string.screen_profile_action_delete_account),
            onBackPressed = onBackPress
        )
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        header4(
            stringResource(R.string.screen_delete_account_title),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // Weight with fill = false lets the description take at most the space left between header
        // and button, scrolling when longer, so the button stays visible; padding before
        // verticalScroll keeps the side margin fixed.
        Text(
            stringResource(R.string.screen_delete_account_description),
            Modifier
                .weight(1f, fill = false)
                .padding(horizontal = MaterialTheme.spacing.medium)
                .verticalScroll(rememberScrollState())
        )
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        ErrorButton(
            text = stringResource(id = R.string.screen_delete_account_action),
            onClick = viewModel::deleteAccount,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium)
                .padding(bottom = MaterialTheme.spacing.medium)
        )
    }
}
