/*
 * Renders the screen where the user turns the ElmeLin setting on or off, picks an offer and sees
 * or changes the payment method, all driven by the state flow of WalletViewModel. ElmeLin collects
 * that state, asks for a wallet refresh once on entry, and sends user actions back to the view
 * model as method references. The UI keeps only scroll position and a measured height of its own.
 * HandleDialogs picks the dialog from the model's dialog field on every recomposition. Navigation
 * goes through the nav controller from LocalNavHolder, and the info button hands off to
 * SupportNavigator.
 */
package app.elmelin

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.support.SupportNavigator
import help.AccountSection
import app.compose.screen.LocalNavHolder
import designsystem.BodyText
import app.compose.HeightToHereDefault
import designsystem.TitleText
import designsystem.WithLoader
import designsystem.cardHeaderBackground
import designsystem.headerBrush
import designsystem.heightPadding
import app.compose.spacing
import app.compose.regular
import app.compose.toolbarElevation
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.popUpTo
import app.dialogs.ErrorDialog
import app.dialogs.MessageDialog
import checks.orFalse
import offers.OffersList
import org.koin.androidx.compose.koinViewModel
import paymentchecks.isUnavailable
import app.wallet.PaymentMethodSection
import app.view.ext.capitalizeFirst

@Composable
fun ElmeLin() {
    val walletViewModel = koinViewModel<WalletViewModel>()
    val screenViewModel = LocalNavHolder.current
    val model by walletViewModel.state.collectAsState()

    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on each
    // recomposition; leaving and returning triggers it again.
    LaunchedEffect(Unit) { walletViewModel.refreshWallet() }

    // remember keeps one lambda instance across recompositions; pop() returns a Boolean, which
    // matches the onBack type of TopBar.
    val popBack = remember { { screenViewModel.navController.pop() } }
    // While loading, the back press is still consumed by this handler but does nothing, so the
    // user cannot leave mid-load.
    BackHandler {
        if (!model.isLoading) popBack()
    }

    // Runs on every recomposition and shows at most one dialog, chosen from model.dialog.
    HandleDialogs(model, walletViewModel)

    WithLoader(
        isLoading = model.isLoading,
        loaderText = stringResource(R.string.loading),
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                val scrollState = rememberScrollState()
                // The top bar only casts a shadow once the content has been scrolled
                TopBar(
                    if (scrollState.value > 0) MaterialTheme.spacing.toolbarElevation else 0.dp,
                    popBack,
                )
                // Starts at 0f and is replaced by the position reported from HeightToHereDefault
                // below the title; as Compose state, each new value recomposes this column so
                // heightPadding uses it.
                var height by remember { mutableStateOf(0f) }
                // weight(1f) gives the scrolling column the height left under the top bar, so
                // verticalScroll has a bounded size to scroll within.
                Column(
                    modifier = Modifier
                        .heightPadding(height, MaterialTheme.spacing.large)
                        .verticalScroll(scrollState)
                        .weight(1f)
                ) {
                    TitleText(
                        stringResource(R.string.add_funds_automatic_title_available).capitalizeFirst(),
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.regular),
                        color = MaterialTheme.colors.surface,
                    )
                    HeightToHereDefault(onPositionChanged = { height = it })
                    Card(
                        modifier = Modifier.padding(MaterialTheme.spacing.regular),
                        backgroundColor = MaterialTheme.colors.surface,
                        elevation = MaterialTheme.spacing.toolbarElevation,
                    ) {
                        Column {
                            Row(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .background(MaterialTheme.colors.cardHeaderBackground)
                                    .padding(
                                        horizontal = MaterialTheme.spacing.large,
                                        vertical = MaterialTheme.spacing.regular,
                                    )
                            ) {
                                BodyText(
                                    stringResource(R.string.add_funds_automatic_switch),
                                    Modifier
                                        .align(Alignment.CenterVertically)
                                        .fillMaxHeight()
                                        .weight(1f),
                                )
                                // The checked value comes only from the model, so the switch moves
                                // when the view model updates isElmeLinEnabled; setElmeLin gets
                                // the requested value, and the switch is disabled while a request
                                // or load is running.
                                Switch(
                                    checked = model.isElmeLinEnabled,
                                    onCheckedChange = walletViewModel::setElmeLin,
                                    enabled = !model.isProcessing && !model.isLoading,
                                )
                            }
                            Divider()
                            // Arguments in order: offers, the selected offer, the payment method
                            // type (null with no method), the processing flag, the enabled flag,
                            // the offer selection callback, the payment-method callback below and
                            // the content padding.
                            OffersList(
                                model.offers,
                                model.selectedOffer,
                                model.paymentMethod?.type,
                                model.isProcessing,
                                model.isElmeLinEnabled,
                                walletViewModel::selectOffer,
                                {
                                    val controller = screenViewModel.navController
                                    // Go back to an existing payment methods screen, otherwise open a new one
                                    if (!controller.popUpTo { it is PaymentMethodsScreen }) {
                                        controller.navigate(PaymentMethodsScreen())
                                    }
                                },
                                PaddingValues(end = 4.dp, bottom = 4.dp),
                            )
                            // A null payment method gives null from let, and orFalse turns that
                            // into false, so the section shows only for a present method whose
                            // isUnavailable() is false.
                            AnimatedVisibility(
                                visible = model.paymentMethod?.let { !it.isUnavailable() }.orFalse()
                            ) {
                                // The null check is repeated because AnimatedVisibility can still
                                // draw this content during its exit animation after paymentMethod
                                // has become null; then nothing is drawn.
                                model.paymentMethod?.let { PaymentMethodSection(it, screenViewModel) }
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
internal fun HandleDialogs(model: ElmeLinUiModel, viewModel: WalletViewModel) {
    // The else branch covers a null dialog and any other dialog type, which show nothing.
    when (val dialog = model.dialog) {
        is ElmeLinUiModel.ElmeLinDialog.ElmeLinFailed -> {
            ErrorDialog(
                onDismiss = viewModel::resetState,
                title = stringResource(R.string.sorry),
                text = dialog.message,
            )
        }

        ElmeLinUiModel.ElmeLinDialog.TurnOffConfirmation -> {
            // Dismissing only resets the view model state; proceeding asks it to disable ElmeLin.
            MessageDialog(
                message = stringResource(R.string.disable_auto_top_up),
                onDismissClick = viewModel::resetState,
                proceedText = stringResource(R.string.disable),
                proceedAction = { viewModel.disableElmeLin() },
            )
        }

        else -> {}
    }
}

/**
 * screenHeight is used as the target shadow elevation, 0.dp or the toolbar elevation, as passed by
 * ElmeLin.
 */
@Composable
private fun TopBar(screenHeight: Dp = 0.dp, onBack: () -> Boolean) {
    // Animates between the two elevations whenever the scroll value crosses zero, instead of
    // jumping.
    val animatedElevation by animateDpAsState(screenHeight)
    // zIndex(1f) draws the bar above the scrolling column that follows it, so the shadow is not
    // painted over by that content.
    Box(modifier = Modifier.zIndex(1f)) {
        // The shadow comes before the background, so it is cast around the brush-filled bar. The
        // status-bar inset padding comes after the background, so the header brush extends behind
        // the status bar.
        Row(
            modifier = Modifier
                .shadow(animatedElevation)
                .background(Color.headerBrush())
                .windowInsetsPadding(
                    WindowInsets.statusBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                )
                .padding(MaterialTheme.spacing.small)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, pushing both buttons to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            val screenViewModel = LocalNavHolder.current
            // If viewNavigation is null the tap does nothing; with(SupportNavigator) brings its
            // showWallet extension into scope for the navigation object.
            IconButton(onClick = { screenViewModel.viewNavigation?.let { with(SupportNavigator) { it.showWallet(AccountSection.WALLET_AUTO_TOPUP) } } }) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
            // The Boolean returned by onBack is discarded here.
            IconButton(onClick = { onBack() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
