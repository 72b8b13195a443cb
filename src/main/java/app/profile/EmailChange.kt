/*
 * Renders a screen for editing and submitting an email address, driven by the uiState of
 * EmailChangeViewModel. The view model is seeded once with the passed email, and the collected
 * state picks the UI. LOADING wraps the form in a loading overlay, INVALID_FORMATTING shows an
 * error line, SUCCESS opens a confirmation dialog and ERROR triggers an error dialog through
 * displayErrors. Each keystroke goes to local field state and then to onEmailChanged, and the save
 * button calls submitEmail while the state reports the address as valid.
 */
package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import androidx.compose.material.TextField as AppTextField
import designsystem.BodyText
import app.compose.FlatButton
import components.LoadingContent
import app.compose.TopBar
import app.compose.spacing
import contactus.ContactUsLauncher
import dev.olshevski.navigation.reimagined.pop
import dialogs.ConfirmationDialog
import dialogs.showDialog
import app.compose.screen.LocalNavHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import resources.textResource
import android.app.Activity

@Composable
fun EmailChange(email: String) {
    val emailChangeViewModel: EmailChangeViewModel = koinViewModel()

    // Keyed on Unit, this runs once when the screen enters composition, so recompositions do not
    // re-seed the view model, and a later change to the email parameter is not passed on.
    LaunchedEffect(Unit) {
        emailChangeViewModel.onStartEditing(email)
    }

    val state = emailChangeViewModel.uiState.collectAsState()

    val activityScreenViewModel = LocalNavHolder.current

    // The dialog stays composed for as long as the status is SUCCESS. Dismissing it pops the
    // navigation stack, while OK finishes the host activity only when viewNavigation is an
    // Activity; otherwise the safe cast yields null and nothing happens.
    if (state.value.status == EmailChangeUiModel.EmailChangeStatus.SUCCESS) {
        ConfirmationDialog(
            onDismiss = {
                activityScreenViewModel.navController.pop()
            },
            title = stringResource(R.string.change_email_confirmation_title),
            message = stringResource(R.string.change_email_success_message),
            onDismissButton = {},
            onConfirmButton = {
                (activityScreenViewModel.viewNavigation as? Activity)?.finish()
            },
            confirmText = stringResource(R.string.common_common_ok)
        )
    }

    // System back is intercepted so it pops the navigation stack, matching the top bar's back
    // action.
    BackHandler {
        activityScreenViewModel.navController.pop()
    }

    val errorStatus = state.value.status
    // This is called on every recomposition, but its effect is keyed on the status, so the error
    // dialog opens once each time the status changes to ERROR.
    displayErrors(errorStatus)

    val isLoading = state.value.status == EmailChangeUiModel.EmailChangeStatus.LOADING

    LoadingContent(isLoading) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
        ) {
            TopBar(
                title = stringResource(R.string.change_email_title),
                onBack = {
                    activityScreenViewModel.navController.pop()
                }
            )

            BodyText(
                text = stringResource(R.string.change_email_description),
                modifier = Modifier.padding(MaterialTheme.spacing.medium)
            )

            // The message is only shown for a badly formatted address
            val errorMessage = state.value.errorMessage
                ?.takeIf { state.value.status == EmailChangeUiModel.EmailChangeStatus.INVALID_FORMATTING }
            // The Text stays composed even with an empty string, so its padding keeps the layout
            // steady, and animateContentSize animates the height as a message appears or clears.
            Text(
                text = errorMessage ?: "",
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                color = MaterialTheme.colors.error
            )

            // remember keeps one requester across recompositions. Effects run after composition is
            // applied, so the text field's focusRequester modifier is already attached when focus
            // is requested.
            val emailFocusRequester = remember { FocusRequester() }

            LaunchedEffect(Unit) {
                emailFocusRequester.requestFocus()
            }

            // Local state holds both the text and the cursor selection; the view model receives
            // only the text.
            var emailInput = remember { mutableStateOf(TextFieldValue("")) }
            // Prefill the field with the stored email while it is still empty
            LaunchedEffect(state.value.email) {
                if (emailInput.value.text.isBlank()) {
                    emailInput.value = TextFieldValue(state.value.email, selection = TextRange(state.value.email.length))
                }
            }

            // Each edit updates the local value first, so the cursor stays where the user put it,
            // and then forwards the text for validation, which drives isError.
            AppTextField(
                value = emailInput.value,
                onValueChange = {
                    emailInput.value = it
                    emailChangeViewModel.onEmailChanged(it.text)
                },
                modifier = Modifier
                    .focusRequester(emailFocusRequester)
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .fillMaxWidth(),
                label = {
                    Text(text = stringResource(R.string.change_email_label))
                },
                isError = !state.value.isValid,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = MaterialTheme.colors.primary,
                    focusedIndicatorColor = MaterialTheme.colors.primary,
                    focusedLabelColor = MaterialTheme.colors.primary
                )
            )

            // The weighted spacer takes the leftover height, which pins the save button to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // The union of the navigation bar and IME insets takes the larger inset on each side,
            // so the button sits above the keyboard when it is open and above the navigation bar
            // otherwise.
            FlatButton(
                text = stringResource(R.string.common_common_saveChanges),
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                    .padding(MaterialTheme.spacing.medium),
                enabled = state.value.isValid,
                onClick = emailChangeViewModel::submitEmail
            )
        }
    }
}

/**
 * Shows a platform dialog through showDialog when the status is ERROR. Its contact-us action
 * launches ContactUsLauncher with the EMAIL_CHANGE entry point. A sequence such as ERROR, then
 * LOADING, then ERROR restarts the keyed effect and shows the dialog again.
 */
@Composable
private fun displayErrors(errorStatus: EmailChangeUiModel.EmailChangeStatus) {
    val context = LocalContext.current
    val contactUsLauncher: ContactUsLauncher = koinInject()

    LaunchedEffect(errorStatus) {
        if (errorStatus == EmailChangeUiModel.EmailChangeStatus.ERROR) {
            showDialog(
                context,
                textResource(R.string.change_email_error_title),
                textResource(R.string.change_email_error_message),
                textResource(R.string.contact_us),
                {
                    contactUsLauncher.launch(ContactUsEntryPoint.EMAIL_CHANGE)
                }
            )
        }
    }
}
