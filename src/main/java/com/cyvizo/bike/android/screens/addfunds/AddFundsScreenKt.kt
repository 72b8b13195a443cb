/*
 * Renders the add-funds screen. AddFunds asks AddFundsViewModel to load offers for the chosen
 * payment type and mode, then draws a title, an optional description, a minimum-amount card, the
 * offers and an add-funds button from the view model's state. Three helper composables react to
 * that same state. HandleDialogs shows whichever dialog the state names, HandleNavigation consumes
 * navigation events and starts browser or drop-in payment flows, and HandlePaymentResult passes
 * the activity intent back to the view model on every resume. Results from the drop-in launchers
 * and from redirects both go into the view model, and the updated state then drives the next
 * dialog or navigation.
 */
package com.cyvizo.bike.android.screens.addfunds

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import bike.donkey.core.android.compose.activity.ScreenViewModel
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.android.networking.errors.TopUpFailedError
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.compose.rememberLauncherForDropInResult
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import designsystem.BodyText
import designsystem.CheckboxRow
import designsystem.KeyboardHeightListener
import designsystem.LoadingScaffold
import designsystem.PrimaryButton
import designsystem.TitleText
import designsystem.cardBackground
import app.compose.closeOnDispose
import designsystem.keyboardPadding
import app.compose.spacing
import designsystem.topBarGradient
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.popUpTo
import dialogs.ConfirmationDialog
import app.dialogs.ErrorDialog
import app.dialogs.LoadingDialog
import app.widgets.errors.HandleCommonErrors
import app.view.ext.findActivity
import app.view.ext.formatPrice
import feature.Feature
import app.compose.toolbarElevation
import app.compose.screen.LocalNavHolder
import navigation.openScope
import checks.asBigDecimal
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.payment.adyen.WalletFlow
import java.math.BigDecimal
import java.util.Currency

@Composable
fun AddFunds(
    type: PaymentType?,
    mode: AddFundsScreen.Mode,
) {
    // The view model comes from Koin, so it is scoped by Koin's view model owner rather than
    // created afresh on each recomposition. Its state flow is the single source for everything
    // this screen draws.
    val vm: AddFundsViewModel = koinViewModel()
    val viewModelState by vm.state.collectAsState()

    val navigator = LocalNavHolder.current
    // Keyed on Unit, so offers load once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.loadFunds(type, mode)
    }
    // These three handlers emit no visible layout of their own, apart from dialogs. They are
    // called before the scaffold so their effects are registered whatever the loading state is.
    HandlePaymentResult(vm)

    HandleNavigation(viewModelState, navigator, vm)

    HandleDialogs(viewModelState, vm)

    // Remembered without keys, so the lambda captures the navigator from the first composition.
    // The Boolean returned by pop is passed through to TopBar.
    val onBack = remember { { navigator.navController.pop() } }
    // Back presses are ignored while a request is running
    BackHandler {
        if (!viewModelState.isLoading) onBack()
    }

    LoadingScaffold(viewModelState.isLoading, stringResource(R.string.wallet_add_funds)) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            val scrollState = rememberScrollState()
            val selectedType = viewModelState.paymentMethod?.type
            // Keyed on the selected payment type, so the Info button always opens
            // TopUpDetailsScreen for the type that is currently selected.
            val onToggle = remember(selectedType) {
                { navigator.navController.navigate(TopUpDetailsScreen(selectedType, mode)) }
            }
            // The top bar only casts a shadow once the content has been scrolled
            TopBar(if (scrollState.value > 0) MaterialTheme.spacing.toolbarElevation else 0.dp, onToggle, onBack)
            // Written by KeyboardHeightListener further down and read by keyboardPadding. The
            // scrolling column therefore shrinks above the soft keyboard, with a small extra
            // margin.
            var keyboardHeight by remember { mutableFloatStateOf(0f) }
            // weight(1f) makes this column take all height left after the top bar. That keeps the
            // add-funds button below it pinned to the bottom instead of scrolling away.
            Column(
                Modifier
                    .keyboardPadding(keyboardHeight, MaterialTheme.spacing.small)
                    .verticalScroll(scrollState)
                    .weight(1f)
            ) {
                TitleText(
                    AnnotatedString(type.toTitle()),
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.medium),
                    color = MaterialTheme.colors.onBackground,
                )
                // Only the payment types listed in toDescription have text. For any other type, or
                // no type, description is null and nothing is drawn.
                val description = type.toDescription()
                if (description != null && viewModelState.offers.isNotEmpty()) {
                    Text(
                        description,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.medium),
                        color = MaterialTheme.colors.onBackground,
                    )
                }
                // Keyed like onToggle, but it reads viewModelState inside the lambda. The type
                // used is therefore the one current when the key last changed.
                val onMinimumFunds = remember(viewModelState.paymentMethod?.type) {
                    { navigator.navController.navigate(TopUpDetailsScreen(viewModelState.paymentMethod?.type, mode)) }
                }
                MinimumFunds(viewModelState.minimumAmount, viewModelState.currency, onMinimumFunds)
                KeyboardHeightListener { keyboardHeight = it }
                Card(
                    Modifier.padding(MaterialTheme.spacing.medium),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = MaterialTheme.spacing.toolbarElevation,
                ) {
                    Offers(viewModelState, vm, navigator)
                }
            }
            // The button expands in only once at least one offer exists, and collapses again if
            // the list empties.
            AnimatedVisibility(viewModelState.offers.isNotEmpty()) {
                AddFundsButton(viewModelState, vm)
            }
        }
    }
}

@Composable
private fun ElmeLinDialog(
    uiModel: AddFundsUiModel,
    vm: AddFundsViewModel,
) {
    // With no selected offer the dialog is not drawn at all.
    val offer = uiModel.selectedOffer ?: return
    // Remembered per dialog showing and starts ticked. The checkbox flips it, and confirming
    // passes its current value to vm.topUp.
    val appliesElmeLin = remember { mutableStateOf(true) }
    val onConfirm: () -> Unit = { vm.topUp(appliesElmeLin.value) }
    // Back presses and outside taps cannot close it (see properties below). Any other dismiss
    // request still runs onConfirm, so leaving this dialog always starts the top-up.
    AlertDialog(
        onDismissRequest = onConfirm,
        buttons = {
            PrimaryButton(
                stringResource(R.string.ok),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .padding(bottom = MaterialTheme.spacing.large),
                onClick = onConfirm,
            )
        },
        title = { Text(stringResource(R.string.wallet_auto_top_up_title)) },
        text = {
            Column {
                // A positive bonus picks the message with three price arguments: amount, zero and
                // bonus. Otherwise only amount and zero are used. All prices use the offer's own
                // currency.
                val message = if (offer.bonus > 0.asBigDecimal()) {
                    stringResource(
                        R.string.wallet_auto_top_up_message_bonus,
                        formatPrice(offer.amount, offer.currency),
                        formatPrice(0.asBigDecimal(), offer.currency),
                        formatPrice(offer.bonus, offer.currency),
                    )
                } else {
                    stringResource(
                        R.string.wallet_auto_top_up_message,
                        formatPrice(offer.amount, offer.currency),
                        formatPrice(0.asBigDecimal(), offer.currency),
                    )
                }
                BodyText(message)
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                CheckboxRow(
                    stringResource(R.string.wallet_auto_top_up_checkbox),
                    appliesElmeLin.value,
                ) { appliesElmeLin.value = it }
            }
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

@Composable
fun HandleDialogs(
    model: AddFundsUiModel,
    viewModel: AddFundsViewModel,
) {
    val navigator = LocalNavHolder.current
    // Exactly one dialog is shown at a time, chosen from model.dialog. A null value shows nothing.
    when (val dialog = model.dialog) {
        null -> {}
        // onDismiss is a no-op, so only the two buttons end this dialog. Cancel clears it, and
        // confirm hands control back to the view model.
        AddFundsUiModel.AddFundsDialog.ConfirmTopUpDialog -> ConfirmationDialog(
            onDismiss = {},
            title = stringResource(R.string.add_funds_title),
            message = stringResource(R.string.confirm_add_funds_message),
            onDismissButton = { viewModel.closeDialog() },
            onConfirmButton = { viewModel.addFundsConfirmed() },
            confirmText = stringResource(R.string.confirm),
        )

        // Dismissing moves into the payment methods scope rather than back to this screen.
        AddFundsUiModel.AddFundsDialog.TopUpVerificationTimeoutDialog -> ConfirmationDialog(
            onDismiss = { navigator.navController.openScope(RiderScope.PaymentMethods) },
            title = stringResource(R.string.verification_timeout_title),
            message = stringResource(R.string.verification_timeout_message),
            onDismissButton = {},
            dismissText = stringResource(R.string.close),
        )

        is AddFundsUiModel.AddFundsDialog.CurrencyNotSupportedDialog -> ErrorDialog(
            onDismiss = { viewModel.closeDialog() },
            title = stringResource(R.string.currency_not_supported_title),
            text = stringResource(R.string.currency_not_supported_message, dialog.currencyCode)
        )

        // Dismissing opens the payment methods scope, where the user can add the missing method.
        AddFundsUiModel.AddFundsDialog.PaymentMethodRequiredDialog -> ErrorDialog(
            onDismiss = { navigator.navController.openScope(RiderScope.PaymentMethods) },
            title = stringResource(R.string.payment_method_required_title),
            text = stringResource(R.string.payment_method_required_message),
        )

        is AddFundsUiModel.AddFundsDialog.TopUpErrorDialog -> when (val error = dialog.error) {
            is TopUpFailedError -> ErrorDialog(
                onDismiss = { viewModel.closeDialog() },
                title = stringResource(R.string.top_up_failed_title),
                text = error.message?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.top_up_failed_message)

            )
            is StablesError -> ErrorDialog(
                onDismiss = { viewModel.closeDialog() },
                title = stringResource(R.string.top_up_failed_title),
                text = stringResource(R.string.top_up_failed_message)
            )
            else -> HandleCommonErrors(error, onDismiss = { viewModel.closeDialog() })
        }

        is AddFundsUiModel.AddFundsDialog.FetchErrorDialog ->
            HandleCommonErrors(dialog.error, onDismiss = { navigator.navController.pop() })

        is AddFundsUiModel.AddFundsDialog.VerifyingTopUpDialog -> LoadingDialog(
            title = stringResource(R.string.verifying_title),
            message = stringResource(R.string.verifying_message, dialog.timeout),
        )
        AddFundsUiModel.AddFundsDialog.ElmeLinDialog -> ElmeLinDialog(model, viewModel)
    }
}

@Composable
private fun HandleNavigation(
    uiModel: AddFundsUiModel,
    navigator: ScreenViewModel,
    vm: AddFundsViewModel,
) {
    val context = LocalContext.current
    val activity = remember(context) { context.findActivity() }
    // closeOnDispose ties the injected WalletFlow to this composable's lifetime.
    val walletFlow = koinInject<WalletFlow>().closeOnDispose()
    // Both launchers are registered on every composition, whichever one is used later. Both route
    // their results to vm.paymentResult through the session or the non-session callback type.
    val adyenLauncher = rememberLauncherForDropInResult(SessionDropInCallback(vm::paymentResult))
    val legacyLauncher = rememberLauncherForDropInResult(DropInCallback(vm::paymentResult))
    // The effect restarts whenever a new navigation event object arrives. getContentIfNotHandled
    // yields null when there is nothing to act on, and that case does nothing.
    LaunchedEffect(uiModel.navigate) {
        when (val navigation = uiModel.navigate.getContentIfNotHandled()) {
            null -> Unit
            AddFundsUiModel.AddFundsNavigation.BackNavigation -> navigator.navController.pop()
            is AddFundsUiModel.AddFundsNavigation.OpenPaymentInfoNavigation -> {
                navigator.navController.navigate(
                    PaymentInfoScreen(navigation.type, navigation.offer)
                )
            }

            AddFundsUiModel.AddFundsNavigation.OpenPaymentMethodsNavigation -> {
                // Go back to an existing payment methods screen, or open a new one
                val popped = navigator.navController.popUpTo { it is PaymentMethodsScreen }
                if (!popped) {
                    navigator.navController.navigate(PaymentMethodsScreen())
                }
            }

            AddFundsUiModel.AddFundsNavigation.SuccessNavigation -> {
                navigator.navController.openScope(RiderScope.PaymentMethods)
            }
            is AddFundsUiModel.AddFundsNavigation.AuthorizeNavigation -> {
                // Opens the authorization page in a Custom Tab launched from the activity.
                // NO_HISTORY keeps the tab out of the back stack, and SINGLE_TOP lets the return
                // redirect reach the existing activity. HandlePaymentResult then reads that intent
                // on resume.
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP
                customTabsIntent.launchUrl(activity, navigation.redirectUrl.toUri())
            }

            is AddFundsUiModel.AddFundsNavigation.RequestAdyenNavigation -> {
                // The feature flag decides, at the moment of each request, whether the
                // session-based or the legacy drop-in flow handles the offer.
                if (Feature.UseSessionForBpw.isEnabled()) {
                    walletFlow.payWithOffer(adyenLauncher, navigation.offer, navigation.type)
                } else {
                    walletFlow.payWithWalletOffer(legacyLauncher, navigation.offer, navigation.type)
                }
            }
        }
    }
}

@Composable
fun HandlePaymentResult(viewModel: AddFundsViewModel) {
    val context = LocalContext.current
    val activity = remember(context) { context.findActivity() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, the old observer is removed and a new
    // one is added, so each owner has one observer at most.
    DisposableEffect(lifecycleOwner) {
        // On every resume, including the return from a Custom Tab or another app, the activity's
        // current intent is handed to the view model to look for a payment redirect.
        val disabledObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.handleRedirect(activity.intent)
            }
        }
        lifecycleOwner.lifecycle.addObserver(disabledObserver)
        // Removing the observer when the composable leaves composition stops resume events from
        // reaching the view model after the screen is gone.
        onDispose { lifecycleOwner.lifecycle.removeObserver(disabledObserver) }
    }
}

@Composable
private fun TopBar(
    elevation: Dp = 0.dp,
    onToggle: () -> Unit,
    onBack: () -> Boolean,
) {
    // zIndex(1f) draws the bar and its shadow over the scrolling content beneath it.
    Box(Modifier.zIndex(1f)) {
        // The elevation passed in jumps between 0 and toolbarElevation; animating it makes the
        // shadow fade in and out.
        val animatedElevation by animateDpAsState(elevation)
        Row(
            Modifier
                .shadow(animatedElevation)
                .background(Color.topBarGradient())
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                )
                .padding(MaterialTheme.spacing.large)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer pushes both icon buttons to the trailing edge.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onToggle) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
            IconButton(onClick = { onBack() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MinimumFunds(minimumAmount: BigDecimal, currency: Currency?, onClick: () -> Unit) {
    // Shown only for a strictly positive minimum. For example, a minimum of 0 collapses the card,
    // while 5 expands it with the formatted price.
    AnimatedVisibility(
        visible = minimumAmount > BigDecimal.ZERO,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // This clickable Card overload is why the function opts into ExperimentalMaterialApi.
        Card(
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .padding(top = MaterialTheme.spacing.medium),
            backgroundColor = MaterialTheme.colors.cardBackground,
        ) {
            // The same formatted string is passed to the resource and to highlightPrice, so the
            // search in highlightPrice looks for exactly the text that was inserted.
            val price = formatPrice(minimumAmount, currency)
            Text(
                AnnotatedString(stringResource(R.string.add_funds_minimum_amount, price)).highlightPrice(price),
                Modifier.padding(MaterialTheme.spacing.medium),
            )
        }
    }
}

/**
 * Maps a null mode to AddFundsScreen.Mode.Default.
 */
val AddFundsScreen.Mode?.orDefault get() = this ?: AddFundsScreen.Mode.Default

// Shows the first occurrence of the price in bold
private fun AnnotatedString.highlightPrice(price: String): AnnotatedString {
    // indexOf gives where the bold span starts, and the span ends at start plus the price length.
    // For "Add at least €5.00" with price "€5.00", that is 13 to 18.
    val start = indexOf(price)
    // The builder starts from the existing text and styles, so only the bold span is added.
    val builder = AnnotatedString.Builder(this)
    builder.addStyle(
        SpanStyle(fontWeight = FontWeight.Bold),
        start,
        price.length + start
    )
    return builder.toAnnotatedString()
}

@Composable
private fun PaymentType?.toDescription(): String? = when (this) {
    PaymentType.Bancontact -> stringResource(R.string.bancontact_description)
    PaymentType.IDeal -> stringResource(R.string.ideal_description)
    PaymentType.GiroPay -> stringResource(R.string.giropay_description)
    PaymentType.Sofort -> stringResource(R.string.sofort_description)
    PaymentType.Klarna -> stringResource(R.string.klarna_description)
    else -> null
}

@Composable
private fun PaymentType?.toTitle(): String = when (this) {
    PaymentType.Bancontact -> stringResource(R.string.bancontact_title)
    PaymentType.IDeal -> stringResource(R.string.ideal_title)
    PaymentType.GiroPay -> stringResource(R.string.giropay_title)
    PaymentType.Sofort -> stringResource(R.string.sofort_title)
    PaymentType.Klarna -> stringResource(R.string.klarna_title)
    else -> stringResource(R.string.add_funds_title)
}
