package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.FlatButton
import app.compose.HeaderBarDark
import app.compose.HeightToHereDefault
import designsystem.WithLoader
import app.compose.backgroundShape
import app.compose.screen.LocalNavHolder
import app.compose.spacing
import app.dialogs.SimpleDialog
import bike.donkey.core.android.compose.activity.ScreenResult
import bike.donkey.core.android.compose.activity.ScreenViewModel
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.addfunds.faq.WalletFaqScreen
import com.cyvizo.bike.android.screens.payment.PaymentAdded
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts the wallet screen: it reads the view model's UI state, reloads the wallet whenever the
 * back stack changes, blocks back navigation during a sync, takes a payment-method result from
 * another screen, and shows the matching dialog over a loader-wrapped layout.
 */
@Composable
fun Wallet() {
    val viewModel: WalletViewModel = koinViewModel()
    val screenViewModel: ScreenViewModel = LocalNavHolder.current

    val uiModel: WalletUiModel by viewModel.uiState.collectAsState()

    // Remembered without keys, so the lambda keeps the navigation holder from the first
    // composition and is not rebuilt on each recomposition.
    val onClose: () -> Unit = remember {
        { screenViewModel.navController.pop() }
    }

    // Reading the back stack inside derivedStateOf lets the LaunchedEffect below restart each time
    // it changes, such as on returning from the FAQ or payment screens, as well as on first
    // composition.
    val backstack by remember { derivedStateOf { screenViewModel.navController.backstack } }

    // Reload the wallet whenever the back stack changes
    LaunchedEffect(backstack) {
        viewModel.refreshWallet()
    }

    BackHandler {
        // While a sync is processing, back presses are swallowed so the user cannot leave
        // mid-sync; the header's back button calls onClose directly without this check.
        if (!uiModel.isProcessing) {
            onClose()
        }
    }

    HandleDialogs(uiModel, viewModel)

    // Keyed on the holder's result, so the effect reruns whenever another screen posts one.
    LaunchedEffect(screenViewModel.result) {
        // Only a PaymentAdded result is handled; any other result leaves the holder untouched.
        val result = screenViewModel.result as? PaymentAdded

        if (result != null) {
            viewModel.setPaymentType(result.paymentType)
            // Resetting to None consumes the result, so it is applied once; the effect then reruns
            // with None, the cast yields null, and nothing happens.
            screenViewModel.result = ScreenResult.None
        }
    }

    // Processing takes precedence for the loader text: with isLoading true and isProcessing false
    // the generic loading text shows, and with isProcessing true the syncing text shows whatever
    // isLoading is.
    WithLoader(uiModel.isLoading || uiModel.isProcessing, if (uiModel.isProcessing) stringResource(R.string.syncing_your_wallet) else stringResource(R.string.loading)) {
        // Holds the value HeightToHereDefault reports, which is fed to backgroundShape together
        // with the extraLarge spacing.
        var willBeShift by remember { mutableStateOf(0f) }
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier.fillMaxWidth().backgroundShape(willBeShift, MaterialTheme.spacing.extraLarge.value)
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val type = uiModel.paymentMethod?.type
            // Rebuilt only when the holder or the payment method type changes; the lambda reads
            // the current type again when clicked.
            val onFaq: () -> Unit = remember(screenViewModel, type) {
                {
                    screenViewModel.navController.navigate(WalletFaqScreen(uiModel.paymentMethod?.type))
                }
            }

            // Header bar
            HeaderBarDark(
                title = stringResource(R.string.wallet),
                Color.Transparent,
                navigationIcon = {
                    if (!uiModel.isEmpty) {
                        // The FAQ button only appears when the wallet is not empty.
                        IconButton(onClick = onFaq) {
                            Icon(painterResource(R.drawable.ic_faq), contentDescription = null)
                        }
                    }
                },
                onBackPressed = onClose,
            )
            HeightToHereDefault {
                willBeShift = it
            }

            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WalletBox(uiModel, screenViewModel)

                // The sync button fades in after a 300 ms delay but disappears at once through
                // snap when the wallet becomes empty.
                AnimatedVisibility(!uiModel.isEmpty, enter = fadeIn(tween(delayMillis = 300)), exit = fadeOut(snap())) {
                    // Request refund button
                    FlatButton(
                        backgroundPainter = painterResource(R.drawable.ic_refund),
                        text = stringResource(R.string.sync_wallet),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = MaterialTheme.spacing.extraSmall, bottom = MaterialTheme.spacing.extraLarge)
                            .padding(horizontal = MaterialTheme.spacing.extraLarge),
                        onClick = viewModel::syncWallet
                    )
                }
            }
        }
    }
}


/**
 * Maps the dialog in the UI state to at most one dialog; every variant shown here clears the
 * dialog state through clearError on dismissal.
 */
@Composable
private fun HandleDialogs(walletUiModel: WalletUiModel, viewModel: WalletViewModel) =
    when (val dialog = walletUiModel.dialog) {
        WalletUiModel.WalletDialog.ConfirmRefund -> {
            // Confirming starts a top-up through startTopUp; dismissing clears the dialog.
            ConfirmDialog(walletUiModel, viewModel::startTopUp, onDismiss = viewModel::clearError)
        }
        is WalletUiModel.WalletDialog.RefundFailed -> RefundFailedDialog(onDismiss = viewModel::clearError)
        is WalletUiModel.WalletDialog.PaymentAdded -> {
            // The proceed action does nothing itself, so clearing the dialog state is left to
            // onDismiss.
            SimpleDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.wallet_holds),
                message = dialog.message,
                proceedAction = {},
                proceedText = stringResource(R.string.okay),
            )
        }
        // A null dialog shows nothing, and the else branch ignores any dialog variant not matched
        // above.
        null -> Unit
        else -> Unit
    }
