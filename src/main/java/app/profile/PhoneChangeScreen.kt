/*
 * Shows a screen for entering a new or first phone number and submitting it, driven by
 * AddPhoneViewModel's uiState flow. PhoneChange seeds the view model with the incoming number
 * once, draws the title, header, hint text and phone field from the state, and sends edits and the
 * submit click back to the view model. State changes then trigger side effects: a true isSuccess
 * opens PhoneVerificationScreen, and a non-null error goes to ShowErrors, which opens a dialog for
 * each error kind and may route to login.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.DropdownBox
import app.compose.FlatButton
import app.compose.TopBar
import designsystem.WithLoader
import app.compose.spacing
import app.compose.header4
import app.compose.phoneTextField
import app.compose.screen.LocalNavHolder
import app.compose.screen.popToScope
import app.dialogs.showConfirmDialogInContextWithDefaults
import app.dialogs.showErrorDialog
import app.profile.PhoneChangeUiModel.PhoneChangeError
import app.view.ext.getStringOrEmpty
import services.AppServices
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.screens.login.LoginScreen
import com.cyvizo.bike.android.screens.profile.PhoneVerificationScreen
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import org.koin.androidx.compose.koinViewModel

@Composable
fun PhoneChange(phone: String) {
    DropdownBox(
    ) {
        val viewModel: AddPhoneViewModel = koinViewModel()
        // Keyed on Unit, so the incoming phone is pushed into the view model once on first
        // composition; a later change to the phone parameter does not reseed it.
        LaunchedEffect(Unit) {
            viewModel.onPhoneInputChanged(phone)
        }
        val uiState by viewModel.uiState.collectAsState()
        val navHolder = LocalNavHolder.current
        // Remembered so the same lambda instance is shared by BackHandler and TopBar across
        // recompositions.
        val onBack: () -> Unit = remember { { navHolder.navController.pop() } }
        uiState.error?.let { ShowErrors(it) }
        // Navigate to verification screen when phone update succeeds
        LaunchedEffect(uiState.isSuccess) {
            if (uiState.isSuccess) {
                navHolder.navController.navigate(PhoneVerificationScreen)
            }
        }
        BackHandler(onBack = onBack)
        WithLoader(uiState.isLoading) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxSize()
            ) {
                // isChangingPhone picks one of two resource strings here, and the same flag picks
                // the header text below.
                TopBar(
                    stringResource(if (uiState.isChangingPhone) 2131954043 else 2131951747),
                    onBack = onBack
                )
                header4(
                    stringResource(if (uiState.isChangingPhone) 2131954041 else 2131951746),
                    Modifier.padding(MaterialTheme.spacing.medium)
                )
                // Error text is only shown while the entered number is invalid
                Text(
                    text = 2131954042.takeIf { uiState.isSameNumber }?.getStringOrEmpty() ?: "",
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.medium),
                    color = MaterialTheme.colors.error
                )
                val focusRequester = remember { FocusRequester() }
                // LaunchedEffect runs after composition, so the focusRequester modifier on the
                // phone field below is already attached when focus is requested.
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
                // Reuse reusable phone input
                phoneTextField(
                    uiState.prefix,
                    uiState.phoneNumber,
                    uiState.countryCodes,
                    uiState.isValid,
                    Modifier.focusRequester(focusRequester),
                    viewModel::onCountryCodeChanged,
                    viewModel::onPhoneNumberChanged
                )
                // The weighted spacer takes the leftover height, pushing the button to the bottom
                // of the column.
                Spacer(Modifier.weight(1f))
                // The union of the IME and navigation bar insets keeps the button above whichever
                // one is taller. Submitting only works while isValid is true, and the outcome
                // comes back through isLoading, isSuccess or error.
                FlatButton(
                    text = stringResource(R.string.force_phone_verify_action_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
                        .padding(MaterialTheme.spacing.medium),
                    enabled = uiState.isValid,
                    onClick = viewModel::startSubmit
                )
            }
        }
    }
}

/**
 * Draws no UI and only runs dialogs as side effects. It resolves its own AddPhoneViewModel through
 * koinViewModel instead of receiving one as a parameter.
 */
@Composable
private fun ShowErrors(
    error: PhoneChangeError
) {
    val context = LocalContext.current
    val navHolder = LocalNavHolder.current
    val viewModel: AddPhoneViewModel = koinViewModel()
    // Keyed on the error value, so a dialog opens once for each distinct error and is not reopened
    // by recomposition.
    LaunchedEffect(error) {
        when (error) {
            is PhoneChangeError.GenericError -> {
                showErrorDialog(
                    context,
                    AppServices.strings.get(2131953382),
                    error.message,
                    null,
                    null
                )
            }

            is PhoneChangeError.InvalidNumberError -> {
                // The positive action first calls onSignInClick, then opens login only if
                // viewNavigation is non-null. The negative action does nothing.
                showConfirmDialogInContextWithDefaults(context = context,
                    title = AppServices.strings.get(R.string.compose_invalid_number_dialog_title_text),
                    message = AppServices.strings.format(
                        R.string.compose_invalid_number_dialog_message_template_text,
                        error.phoneNumber
                    ),
                    positiveText = AppServices.strings.get(R.string.compose_sign_in_cta),
                    onPositive = {
                        viewModel.onSignInClick()
                        navHolder.viewNavigation?.let { nav ->
                            with(LoginScreen) { nav.navigateToLogin { resultCode, _ ->
                                if (resultCode == 1 || resultCode == 4) {
                                    // Only result codes 1 and 4 pop the stack back to the Profile
                                    // scope; any other code leaves navigation unchanged.
                                    navHolder.navController.popToScope(RiderScope.Profile)
                                }
                            } }
                        }
                    },
                    onNegative = {})
            }
        }
    }
}
