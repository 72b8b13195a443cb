/*
 * Shows the wallet top-up screen: PaymentInfo gets a TopUpViewModel from Koin, collects its state
 * and hands the same model to HandleNavigation and HandleDialogs, which turn it into payment
 * launches, back navigation and modal dialogs. The body shows a spinner while the model is loading
 * and otherwise a country picker whose confirm button passes the chosen country to the view model.
 * Payment results come back through the session or payment launcher into the view model, which
 * publishes new state for these functions to react to. A float state shared between the loading
 * box, the picker and anchoredDropdown sets where the country dropdown is placed.
 */
package addfunds

import addfunds.PaymentInfoUiModel.PaymentInfoNavigation
import addfunds.PaymentInfoUiModel.TopUpState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.android.networking.errors.TopUpFailedError
import checkout.rememberPaymentLauncher
import checkout.rememberSessionLauncher
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import components.AnchorReporter
import app.compose.DropdownBox
import app.compose.DropdownState
import app.compose.TextButton
import androidx.compose.material.TextField
import components.anchoredDropdown
import app.compose.header2
import app.compose.header3
import components.lightGray
import components.rememberCloseable
import app.compose.spacing
import components.textPrimary
import dev.olshevski.navigation.reimagined.pop
import app.dialogs.LoadingDialog
import dialogs.OrangeModal
import app.dialogs.SimpleDialog
import app.widgets.errors.HandleCommonErrors
import feature.Feature
import app.compose.screen.LocalNavHolder
import app.compose.screen.popToScope
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.payment.adyen.WalletFlow
import androidx.compose.material3.MaterialTheme as Material3Theme

/**
 * Both launchers are created on every composition whatever the feature flag says, so the effect
 * always has one ready. Each launcher sends its result back to the view model, session results to
 * onSessionResult and payment results to onPaymentResult.
 */
@Composable
fun HandleNavigation(model: PaymentInfoUiModel, viewModel: TopUpViewModel) {
    val navHolder = LocalNavHolder.current
    val adyen = rememberCloseable(koinInject<WalletFlow>())

    val resultLauncher = rememberSessionLauncher { result ->
        viewModel.onSessionResult(result)
    }
    val paymentLauncher = rememberPaymentLauncher { result ->
        viewModel.onPaymentResult(result)
    }
    // The effect is keyed on model.navigate, so it runs again only when a new navigate value
    // arrives. When getContentIfNotHandled yields null, the effect does nothing.
    LaunchedEffect(model.navigate) {
        when (val navigate = model.navigate.getContentIfNotHandled()) {
            null -> Unit
            is PaymentInfoNavigation.RequestAdyen -> {
                // The feature flag picks the route: payWithOffer reports through the session
                // launcher, and payWithWalletOffer reports through the payment launcher. Both get
                // the offer and type carried by the event.
                if (Feature.UseSessionForBpw.isEnabled()) {
                    adyen.payWithOffer(resultLauncher, navigate.offer, navigate.type)
                } else {
                    adyen.payWithWalletOffer(paymentLauncher, navigate.offer, navigate.type)
                }
            }
            PaymentInfoNavigation.Success -> {
                // Success pops back to the RiderScope.PaymentMethods scope and may remove several
                // entries, while Back pops only one.
                navHolder.navController.popToScope(RiderScope.PaymentMethods)
            }
            PaymentInfoNavigation.Back -> navHolder.navController.pop()
        }
    }
}

/**
 * Shows at most one dialog for model.dialog. Null and any state not matched here show nothing, so
 * nothing is drawn until the view model sets a handled state.
 */
@Composable
@Suppress("LongMethod")
fun HandleDialogs(model: PaymentInfoUiModel, viewModel: TopUpViewModel) {
    val navHolder = LocalNavHolder.current
    when (val dialog = model.dialog) {
        null -> {}
        is TopUpState.TopUpError -> {
            // TopUpFailedError shows its own message unless that message is null or blank; for
            // example, "  " falls back to the generic retry text. StablesError always gets the
            // generic text, and every other error goes to HandleCommonErrors. All three close
            // through viewModel.closeDialog.
            when (val error = dialog.error) {
                is TopUpFailedError -> {
                    OrangeModal(
                        onBack = { viewModel.closeDialog() },
                        title = stringResource(R.string.dialog_unable_provide_top_amount),
                        message = error.message?.takeIf { it.isNotBlank() } ?: stringResource(R.string.dialog_unable_please_try_again)
                    )
                }
                is StablesError -> {
                    OrangeModal(
                        onBack = { viewModel.closeDialog() },
                        title = stringResource(R.string.dialog_unable_provide_top_amount),
                        message = stringResource(R.string.dialog_unable_please_try_again)
                    )
                }
                else -> {
                    HandleCommonErrors(dialog.error) { viewModel.closeDialog() }
                }
            }
        }
        is TopUpState.VerifyingTopUp -> {
            // This dialog has no dismiss or close action, so it stays up until the view model
            // moves dialog to another state. dialog.timeout is formatted into the subtitle string.
            LoadingDialog(
                stringResource(R.string.dialog_checking),
                stringResource(R.string.new_credit_card_verification_subtitle, dialog.timeout)
            )
        }
        // onDismiss is empty, so the only way out is OK. OK pops to the PaymentMethods scope, the
        // same as Success.
        TopUpState.TopUpVerificationTimeout -> {
            SimpleDialog(
                proceedAction = {
                    navHolder.navController.popToScope(RiderScope.PaymentMethods)
                },
                title = stringResource(R.string.new_credit_card_verification_timeout_title),
                message = stringResource(R.string.new_credit_card_verification_timeout_subtitle),
                onDismiss = {},
                proceedText = stringResource(R.string.ok)
            )
        }
        else -> {}
    }
}

@Composable
@Suppress("LongMethod")
fun PaymentInfo(
    paymentType: PaymentType.Wallet,
    offer: Wallet.Offer,
) {
    val viewModel = koinViewModel<TopUpViewModel>()
    val model by viewModel.state.collectAsState()

    // The effect is keyed only on paymentType, so a new offer arriving with the same paymentType
    // does not call selectOffer again.
    LaunchedEffect(paymentType) {
        viewModel.selectOffer(paymentType, offer)
    }

    // Starts at 0f until a layout pass reports a position. It is written through onAnchorChanged,
    // by the loading box or inside CountryPicker, and read by anchoredDropdown.
    var anchorOffset by remember { mutableFloatStateOf(0f) }
    val navHolder = LocalNavHolder.current
    HandleNavigation(model, viewModel)
    HandleDialogs(model, viewModel)
    DropdownBox { dropdown ->
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .anchoredDropdown(anchorOffset, MaterialTheme.spacing.large)
        ) {
            Row(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.small)
                    .statusBarsPadding()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 48dp spacer matches the default Material IconButton touch size on the other
                // side, so SpaceBetween keeps the title centred.
                Spacer(Modifier.size(48.dp))
                header2(text = model.title, color = MaterialTheme.colors.onBackground)
                IconButton(onClick = navHolder.navController::pop) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            // remember with no keys keeps the same lambda instance across recompositions. The
            // loading box and the picker therefore get a stable callback that writes anchorOffset.
            val onAnchorChanged: (Float) -> Unit = remember { { anchorOffset = it } }
            if (model.isLoading) {
                // A worked example: if the box's top is at y=300 in root coordinates and its
                // height is 1000, the reported anchor is 300 + 1000 × 0.2 = 500.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .onGloballyPositioned(
                            remember {
                                { coordinates: LayoutCoordinates ->
                                    // anchor a fifth of the way down the loading area
                                    onAnchorChanged(coordinates.positionInRoot().y + coordinates.size.height * 0.2f)
                                }
                            }
                        )
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Material3Theme.colorScheme.primary,
                        trackColor = Material3Theme.colorScheme.surfaceVariant,
                        strokeCap = StrokeCap.Round
                    )
                }
            } else {
                // Loading and the picker are exclusive, so only one of them writes anchorOffset at
                // a time.
                CountryPicker(dropdown, viewModel, onAnchorChanged)
            }
        }
    }
}

/**
 * Declared on ColumnScope so that the weighted Spacer below can fill the rest of the parent
 * Column.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
@Suppress("MagicNumber")
private fun ColumnScope.CountryPicker(
    dropdown: DropdownState,
    viewModel: TopUpViewModel,
    onAnchorChanged: (Float) -> Unit
) {
    // Collects the view model state itself instead of taking the model from PaymentInfo.
    val model by viewModel.state.collectAsState()
    // Local selection is keyed on preselectedCountry, so it resets whenever the view model changes
    // that value. Otherwise the user's pick survives recomposition. Null keeps the confirm button
    // disabled.
    var selected by remember(model.preselectedCountry) { mutableStateOf(model.preselectedCountry) }
    Surface(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.medium)
            .padding(top = MaterialTheme.spacing.medium),
        color = MaterialTheme.colors.lightGray
    ) {
        // A 1dp full-width spacer inside a lightGray surface, drawn as a divider line.
        Spacer(Modifier.fillMaxWidth().height(1.dp))
    }
    // Once the picker replaces the spinner, it passes the same callback to AnchorReporter, placed
    // just below the divider.
    AnchorReporter(onAnchorChanged)
    Surface(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        elevation = MaterialTheme.spacing.extraSmall
    ) {
        Column {
            header3(
                text = stringResource(R.string.add_funds_dropdown_country_label),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .padding(top = MaterialTheme.spacing.medium),
                color = MaterialTheme.colors.textPrimary
            )
            // The field is disabled and ignores onValueChange, so it only displays the selection.
            // Clicks reach the dropdown through clickable and the trailing icon, which both call
            // toggle. The disabled colours are overridden with primary, and an empty value lets
            // the placeholder show.
            TextField(
                value = selected?.displayName.orEmpty(),
                onValueChange = { },
                modifier = with(dropdown) {
                    // with(dropdown) puts anchorModifier in scope, which is an extension reachable
                    // only through DropdownState.
                    Modifier
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .fillMaxWidth()
                        .clickable(onClick = dropdown::toggle)
                        .anchorModifier()
                },
                enabled = false,
                placeholder = {
                    Text(text = stringResource(R.string.select_a_country_placeholder))
                },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = dropdown.isExpanded,
                        onIconClick = dropdown::toggle
                    )
                },
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    disabledIndicatorColor = MaterialTheme.colors.primary,
                    disabledTrailingIconColor = MaterialTheme.colors.primary
                )
            )
        }
    }
    // The weighted spacer takes the leftover height, which pushes the confirm bar to the bottom of
    // the screen.
    Spacer(Modifier.weight(1f))
    // Only the horizontal and bottom navigation-bar insets are applied, because the header row
    // already handles the status bar.
    Box(
        modifier = Modifier
            .background(Color(0x99E4ECF1))
            .windowInsetsPadding(
                WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            )
            .padding(vertical = MaterialTheme.spacing.small)
    ) {
        // enabled is checked again inside onClick through let, so selectCountry is never called
        // with null.
        TextButton(
            text = stringResource(R.string.add_funds_dropdown_country_confirm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
            enabled = selected != null,
            onClick = { selected?.let { viewModel.selectCountry(it) } }
        )
    }

    // Picking an item only sets the local selection and hides the list. The view model hears about
    // it only when the confirm button is pressed.
    dropdown.setContent {
        // indexOf gives -1 when nothing is selected or the selection is not in the list, and
        // coerceAtLeast(0) turns that into the top. A selection at index 7 opens with item 7
        // first. rememberLazyListState uses this index only when the state is first created.
        LazyColumn(
            state = rememberLazyListState(
                initialFirstVisibleItemIndex = model.countries.indexOf(selected).coerceAtLeast(0)
            )
        ) {
            // Each country becomes one menu item labelled with its displayName, in the order of
            // model.countries.
            items(model.countries) { country ->
                DropdownMenuItem(
                    onClick = {
                        selected = country
                        dropdown.hide()
                    }
                ) {
                    Text(text = country.displayName)
                }
            }
        }
    }
}
