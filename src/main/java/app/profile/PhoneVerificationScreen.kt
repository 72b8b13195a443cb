/*
 * Renders the phone verification screen from a CodeVerifyViewModel scoped to the current
 * ViewModelStoreOwner. It asks the view model to restore a saved code once, then redraws from the
 * uiState flow. Status changes drive side effects: IDLE shows the soft keyboard, SUCCESS waits and
 * then pops the screen, and any other status hides the keyboard. The send/resend label, the change
 * label and the OTP field all call back into the view model. Two private extensions map the status
 * to a message colour and to the OTP field's LoadState.
 */
package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.Caption2
import app.compose.HeaderBar
import app.compose.LoadState
import app.compose.boringGreen
import app.compose.orangeYellow
import app.compose.OtpTextField
import app.compose.screen.LocalNavHolder
import app.compose.spacing
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.profile.PhoneChangeScreen
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceAll
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * Milliseconds the success message stays on screen before the status effect pops this screen.
 */
private const val SUCCESS_DELAY = 2000L

@Composable
fun PhoneVerification() {
    // checkNotNull throws IllegalStateException with this message when no owner is provided,
    // instead of passing null to koinViewModel.
    val viewModel: CodeVerifyViewModel =
        koinViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"})
    // Keyed on Unit, so restoreSavedCode runs once when the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.restoreSavedCode()
    }
    val state by viewModel.uiState.collectAsState()
    val navHolder = LocalNavHolder.current
    // remember keeps one lambda instance across recompositions, so HeaderBar receives the same
    // onBack each time.
    val onBack: () -> Unit = remember {
        {
            navHolder.navController.pop()
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect restarts on every status change, which cancels a pending SUCCESS delay; the pop
    // only happens if the status stays SUCCESS for the full 2000 ms.
    LaunchedEffect(state.status) {
        when (state.status) {
            VerifyPhoneUiModel.Status.IDLE -> {
                keyboardController?.show()
            }
            VerifyPhoneUiModel.Status.SUCCESS -> {
                delay(SUCCESS_DELAY)
                navHolder.navController.pop()
            }
            else -> {
                keyboardController?.hide()
            }
        }
    }
    BackHandler(
        enabled = false,
        onBack = onBack
    )
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background).fillMaxSize()
    ) {
        HeaderBar(
            title = stringResource(R.string.phone_verification_screen_title),
            onBackPressed = onBack,
        )
        Caption2(
            text = stringResource(R.string.phone_verification_screen_description),
            modifier = Modifier.padding(MaterialTheme.spacing.content)
        )
        Text(
            text = state.message,
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.content),
            color = state.status.toColor()
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // Sending is clickable only before any code has been requested and while idle; once
            // codeRequested is true the label switches to resend but stays disabled.
            val enabled = !state.codeRequested && state.status == VerifyPhoneUiModel.Status.IDLE
            // This colour is also used for the change label below, so that label follows the send
            // action's enabled state rather than its own.
            val color = if (enabled) MaterialTheme.colors.secondary else MaterialTheme.colors.orangeYellow
            Text(
                text = stringResource(if (state.codeRequested) R.string.resend_verification_code else R.string.send_verification_code),
                modifier = Modifier.padding(MaterialTheme.spacing.button)
                    .clip(MaterialTheme.shapes.small)
                    .clickable(enabled = enabled, onClick = { viewModel.sendCode() })
                    .padding(MaterialTheme.spacing.button),
                color = color
            )
            // Clickable only while idle; logout runs before replaceAll, which swaps the whole back
            // stack for PhoneChangeScreen, passing the phone number captured at click time.
            Text(
                text = stringResource(R.string.label_change),
                modifier = Modifier.padding(MaterialTheme.spacing.button)
                    .clip(MaterialTheme.shapes.small)
                    .clickable(
                        enabled = state.status == VerifyPhoneUiModel.Status.IDLE,
                        onClick = {
                            viewModel.logout()
                            navHolder.navController.replaceAll(
                                PhoneChangeScreen(state.phoneNumber)
                            )
                        }
                    )
                    .padding(MaterialTheme.spacing.button),
                color = color
            )
        }

        // Each pin input goes straight to submitCode, and the field's look mirrors the current
        // status.
        OtpTextField(
            pinText = state.code,
            state = state.status.toStatus(),
            onPinInput = viewModel::submitCode
        )
    }
}

/**
 * Composable because it reads MaterialTheme colours; only SUCCESS is green, while IDLE, LOADING
 * and ERROR all use the error colour.
 */
@Composable
private fun VerifyPhoneUiModel.Status.toColor() = when (this) {
    VerifyPhoneUiModel.Status.SUCCESS -> MaterialTheme.colors.boringGreen
    else -> MaterialTheme.colors.error
}

/**
 * The when has no else branch, so adding a Status value stops compilation until it is mapped here.
 */
private fun VerifyPhoneUiModel.Status.toStatus() = when(this) {
    VerifyPhoneUiModel.Status.SUCCESS -> LoadState.SUCCESS
    VerifyPhoneUiModel.Status.ERROR -> LoadState.ERROR
    VerifyPhoneUiModel.Status.IDLE -> LoadState.IDLE
    VerifyPhoneUiModel.Status.LOADING -> LoadState.LOADING
}
