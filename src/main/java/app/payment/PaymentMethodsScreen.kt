/*
 * Renders the payment-methods screen in Compose and connects it to PaymentMethodsViewModel, whose
 * state flow drives everything shown. PaymentMethods collects that state, asks for a list refresh
 * on entry, and passes the same model to HandleNavigation, HandleDialogs and the list composables.
 * User taps call back into the view model, which responds by setting model.dialog or
 * model.navigateTo. HandleDialogs chooses a dialog by the dialog's subtype, and HandleNavigation
 * consumes the navigation action to pop the screen, open the funds screen, or start a card or
 * PayPal setup. Results from those flows come back through paymentResult or updateSelectedMethod.
 */
package app.payment

import app.payment.adyen.WalletFlow
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bike.donkey.core.android.compose.activity.ScreenViewModel
import bike.donkey.core.model.ContactUsEntryPoint
import buttons.ActionButton
import buttons.IconOnlyButton
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.compose.rememberLauncherForDropInResult
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.addfunds.AddFundsScreen
import com.cyvizo.bike.android.screens.addfunds.resolveMode
import app.payment.PaymentMethodsUiModel.Action
import app.payment.PaymentMethodsUiModel.Dialog
import com.cyvizo.bike.android.screens.payment.PaymentAdded
import com.cyvizo.bike.android.screens.payment.add.card.CardModule
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalModule
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import contactus.ContactUsLauncher
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import app.dialogs.ErrorDialog
import dialogs.InfoDialog
import app.dialogs.MessageDialog
import app.dialogs.SimpleDialog
import feature.Feature
import app.compose.screen.LocalNavHolder
import app.compose.screen.LocalActivityResultProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.wallet.RefundFailedDialog
import designsystem.BodyText
import ui.LoadingContainer
import app.compose.TopBar
import ui.border
import app.compose.closeOnDispose
import app.compose.dashedBorder
import ui.link
import app.compose.spacing
import app.view.ext.findActivity
import validation.needsUpdate

/**
 * Entry composable for the screen; hidden is only forwarded to refreshMethodList, and the rest of
 * the screen does not read it.
 */
@Composable
fun PaymentMethods(hidden: Boolean) {
    val viewModel = koinViewModel<PaymentMethodsViewModel>()

    val screen = LocalNavHolder.current
    // Every recomposition reads the latest PaymentMethodsUiModel from the view model's state flow,
    // so dialogs, loading and navigation all react to the same snapshot.
    val model by viewModel.state.collectAsState()

    // Keyed on Unit, so the refresh runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshMethodList(hidden)
    }

    // Remembered so the back callback is one stable lambda shared by BackHandler, the top bar and
    // HandleNavigation.
    val onBack = remember { { screen.navController.pop() } }
    // Intercepts the system back gesture unconditionally, so it still pops even while the top bar
    // hides its back button during a purchase.
    BackHandler { onBack() }

    // The nav holder is passed as the ScreenViewModel parameter and onBack as
    // onPaymentMethodAdded, so an Action.Back from the view model ends in the same pop as the back
    // button.
    HandleNavigation(model, screen, onBack, viewModel)
    HandleDialogs(model, viewModel)

    // The overlay shows while loading or deleting; when both flags are set the deleting text wins
    // because the string choice checks isDeleting only.
    LoadingContainer(
        isLoading = model.isLoading || model.isDeleting,
        loadingText = stringResource(if (model.isDeleting) R.string.deleting_payment_method else R.string.loading)
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
        ) {
            TopBar(
                title = stringResource(R.string.payment_methods),
                showBackButton = !model.isDuringPurchase,
                actions = {},
                onBack = remember { { onBack() } }
            )
            // model.isLoading is what fills the hidden parameter, so the list fades out for as
            // long as a load is running and fades back in afterwards.
            PaymentMethodList(model.isLoading, model, viewModel, screen)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PaymentMethodList(
    hidden: Boolean,
    model: PaymentMethodsUiModel,
    paymentMethodsViewModel: PaymentMethodsViewModel,
    viewModel: ScreenViewModel
) {
    val paymentMethods = model.paymentMethods
    // AnimatedVisibility removes the list from composition after the fade-out, so its scroll
    // position is rebuilt when it reappears.
    AnimatedVisibility(
        visible = !hidden,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Disables the overscroll effect for the list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                paymentMethods.forEach { paymentMethod ->
                    // A stored card gets the card variant with its own delete and select buttons.
                    if (paymentMethod.type is PaymentType.Card && paymentMethod.info != null && model.isDeleteAllowed)
                        // This variant is always given selected = true, so such cards render with
                        // elevation, a solid border and the card_selected label.
                        paymentMethod.CardPaymentMethod(true, paymentMethodsViewModel)
                    else PaymentMethod(
                        paymentMethod,
                        model.hasPaymentMethod,
                        paymentMethodsViewModel,
                        viewModel
                    )
                }
            }
        }
    }
}

/**
 * Row for any method not shown as a deletable stored card; a tap on the card selects the method
 * through the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PaymentMethod(
    method: PaymentMethod,
    hasPaymentMethods: Boolean,
    paymentMethodsVm: PaymentMethodsViewModel,
    viewModel: ScreenViewModel
) {
    val type = method.type
    // Keyed on method so the lambda is recreated only when a different method is bound to this
    // row.
    val onClick = remember(method) { { paymentMethodsVm.selectPaymentMethod(method) } }
    Box(modifier = Modifier.padding(MaterialTheme.spacing.medium)) {
        Card(
            onClick = onClick,
            modifier = Modifier.heightIn(min = dimensionResource(R.dimen.payment_method_height)),
            enabled = !method.needsUpdate() || !hasPaymentMethods,
            elevation = if (hasPaymentMethods) 4.dp else 0.dp
        ) {
            val rowModifier = Modifier.fillMaxWidth()
            Row(
                modifier = (if (!hasPaymentMethods) rowModifier.dashedBorder(MaterialTheme.colors.border) else rowModifier)
                    .padding(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null so the radio is purely visual and the Card receives the tap; its
                // selected state mirrors hasPaymentMethods.
                RadioButton(
                    selected = hasPaymentMethods,
                    onClick = null,
                    modifier = Modifier.padding(end = MaterialTheme.spacing.small),
                    colors = RadioButtonDefaults.colors(
                        unselectedColor = MaterialTheme.colors.border,
                        disabledColor = MaterialTheme.colors.border
                    )
                )
                Image(
                    painter = painterResource(type.iconResId),
                    contentDescription = stringResource(type.labelResId),
                    modifier = Modifier
                        .height(24.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.width(MaterialTheme.spacing.small))

                // A method that needs an update shows its name plus an underlined link that opens
                // the method through the screen view model, separately from the Card's own click.
                if (method.needsUpdate()) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        BodyText(
                            text = method.toDisplayString(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = stringResource(R.string.update_card),
                            modifier = Modifier.clickable { viewModel.openPaymentMethod(method) },
                            color = MaterialTheme.colors.link,
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.body2
                        )
                    }
                } else {
                    BodyText(
                        text = method.toDisplayString(),
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Same condition as the Card's enabled flag, so the trailing label is hidden
                // exactly when the card is disabled; it reads reserve_payment with methods present
                // and book_payment without.
                if (!method.needsUpdate() || !hasPaymentMethods)
                    BodyText(
                        text = stringResource(if (hasPaymentMethods) R.string.reserve_payment else R.string.book_payment),
                        modifier = Modifier.padding(start = MaterialTheme.spacing.small),
                        color = MaterialTheme.colors.secondary,
                        fontWeight = FontWeight.SemiBold
                    )
            }
        }
    }
}


/**
 * Maps each refund prompt to its dialog; every dismissal goes through closeDialog, and any other
 * Prompt subtype renders nothing.
 */
@Composable
private fun HandleRefundDialogs(
    dialog: Dialog.Prompt,
    paymentMethodsVm: PaymentMethodsViewModel
) {
    when (dialog) {
        is Dialog.Prompt.Inform -> {
            // Confirming asks the view model to request a wallet refund; the link text comes from
            // dialog.info and its click is a no-op.
            MessageDialog(
                onDismiss = paymentMethodsVm::closeDialog,
                title = dialog.title,
                message = dialog.message,
                confirmText = stringResource(R.string.request_refund),
                onConfirm = paymentMethodsVm::requestWalletRefund,
                linkText = dialog.info,
                onLinkClick = {},
                cancelText = stringResource(R.string.cancel),
            )
        }

        is Dialog.Prompt.ConfirmMessage -> {
            SimpleDialog(
                onDismiss = paymentMethodsVm::closeDialog,
                title = stringResource(R.string.ask_add_closer_message_title),
                message = dialog.message,
                dismissAction = {},
                proceedAction = { paymentMethodsVm.confirmRefund() },
                proceedText = stringResource(R.string.yes),
            )
        }

        is Dialog.Prompt.PromptSuccess -> {
            SimpleDialog(
                onDismiss = paymentMethodsVm::closeDialog,
                title = stringResource(R.string.success),
                message = dialog.message,
                dismissAction = {},
                proceedAction = remember(dialog.paymentMethod) {
                    { paymentMethodsVm.selectPaymentMethod(dialog.paymentMethod) }
                },
                proceedText = dialog.actionLabel,
            )
        }
        is Dialog.Prompt.PromptFailure -> {
            RefundFailedDialog(onDismiss = paymentMethodsVm::closeDialog)
        }
        else -> Unit
    }
}

/**
 * Shows the dialog for each step of deleting a payment method: the confirmation, the success
 * notice and the failure with a contact option.
 */
@Composable
private fun HandleDeletionDialogs(outcome: Dialog.Outcome, paymentMethodsVm: PaymentMethodsViewModel) {
    when (outcome) {
        Dialog.Outcome.Success -> {
            InfoDialog(
                title = stringResource(R.string.payment_method_deleted),
                onDismiss = paymentMethodsVm::closeDialog,
                confirmText = stringResource(R.string.ok)
            )
        }

        is Dialog.Outcome.Failure -> {
            // Injected inside this branch, so the launcher is only resolved while the failure
            // dialog is on screen.
            val contactUsViewModel: ContactUsLauncher = koinInject()
            SimpleDialog(
                onDismiss = paymentMethodsVm::closeDialog,
                title = stringResource(R.string.failed_try_again_later),
                message = outcome.message,
                dismissAction = paymentMethodsVm::closeDialog,
                dismissText = stringResource(R.string.cancel),
                proceedAction = { contactUsViewModel.launch(ContactUsEntryPoint.DELETE_PAYMENT_METHOD) },
                proceedText = stringResource(R.string.contact_us)
            )
        }

        Dialog.Outcome.Confirm -> {
            SimpleDialog(
                onDismiss = paymentMethodsVm::closeDialog,
                title = stringResource(R.string.remove_payment_method_title),
                message = stringResource(R.string.are_you_sure),
                dismissAction = paymentMethodsVm::closeDialog,
                dismissText = stringResource(R.string.cancel),
                proceedAction = { paymentMethodsVm.confirmDeletion() },
                proceedText = stringResource(R.string.yes)
            )
        }
        else -> Unit
    }
}

/**
 * Dispatches on model.dialog: null shows nothing, Outcome and Prompt delegate to their own
 * handlers, and unknown subtypes fall through to Unit.
 */
@Composable
fun HandleDialogs(model: PaymentMethodsUiModel, viewModel: PaymentMethodsViewModel) {
    when (val dialog = model.dialog) {
        null -> Unit

        is Dialog.Outcome -> {
            HandleDeletionDialogs(dialog, viewModel)
        }

        is Dialog.Prompt -> {
            HandleRefundDialogs(dialog, viewModel)
        }


        is Dialog.InMembership -> {
            // Shown when the method is in a membership; the message embeds the method's display
            // string built with the true flag, and OK calls updateSelectedMethod(true).
            SimpleDialog(
                onDismiss = viewModel::closeDialog,
                title = stringResource(R.string.remove_default_payment_method_title),
                message = stringResource(
                    R.string.remove_default_payment_method,
                    dialog.paymentMethod.toDisplayString(true)
                ),
                proceedText = stringResource(R.string.ok),
                proceedAction = {
                    viewModel.updateSelectedMethod(true)
                },
            )
        }

        is PaymentMethodsError -> {
            ErrorDialog(
                onDismiss = viewModel::closeDialog,
                title = stringResource(R.string.sorry),
                text = dialog.message ?: stringResource(R.string.something_went_wrong),
            )
        }

        else -> Unit
    }
}

/**
 * Turns one-shot navigation actions from the view model into screen pops, funds navigation or
 * payment setup flows.
 */
@Composable
private fun HandleNavigation(
    model: PaymentMethodsUiModel,
    viewModel: ScreenViewModel,
    onPaymentMethodAdded: () -> Boolean,
    paymentMethodsVm: PaymentMethodsViewModel,
) {
    // WalletFlow is injected and wrapped with closeOnDispose at this composable level, before any
    // flow can be started from the effect.
    val walletFlow = koinInject<WalletFlow>().closeOnDispose()

    val activity = LocalContext.current.findActivity()
    val navHolder = LocalNavHolder.current
    val activityResults = LocalActivityResultProvider.current
    // Both launchers must be created during composition, not inside the effect; each routes its
    // drop-in result to paymentResult, one for the plain callback and one for the session
    // callback.
    val dropInLauncher = rememberLauncherForDropInResult(DropInCallback(paymentMethodsVm::paymentResult))
    val sessionLauncher = rememberLauncherForDropInResult(SessionDropInCallback(paymentMethodsVm::paymentResult))
    // Restarts whenever navigateTo changes; only a non-null content returned by
    // getContentIfNotHandled is acted on.
    LaunchedEffect(key1 = model.navigateTo) {
        model.navigateTo?.getContentIfNotHandled()?.let { action ->
            when (action) {
                is Action.Back -> {
                    // A newly added type is stored as the screen result before popping, so the
                    // result is set by the time the screen leaves.
                    action.newType?.let { viewModel.result = PaymentAdded(it) }
                    onPaymentMethodAdded()
                }

                is Action.ChangePayment -> {
                    val navController = viewModel.viewNavigation
                    // Outside checkout the mode is built from OffersOnly; during checkout
                    // resolveMode receives null.
                    val mode = resolveMode(if (!action.duringCheckout) AddFundsScreen.Mode.OffersOnly else null)
                    // Card setup is chosen in order: blocked payment uses CardModule, then the
                    // custom card form, then the session flag, and otherwise the plain drop-in
                    // launcher.
                    when (action.type) {
                        is PaymentType.Card -> {
                            if (paymentMethodsVm.isPaymentBlocked()) {
                                // Every card and PayPal branch does nothing when viewNavigation is
                                // null.
                                navController?.let {
                                    CardModule.launch(it) { paymentMethodsVm.updateSelectedMethod(true) }
                                }
                            } else if (model.useCustomCardForm) {
                                navController?.let {
                                    // Requires the hosting activity to be an AppCompatActivity,
                                    // because the found activity is cast before the flow starts.
                                    walletFlow.startPaymentFlow(
                                        activity as AppCompatActivity,
                                        { result ->
                                            paymentMethodsVm.paymentResult(result)
                                        },
                                        it,
                                        activityResults
                                    )
                                }
                            } else if (Feature.UseSessionForCards.isEnabled()) {
                                navController?.let { walletFlow.startCardPayment(sessionLauncher, it) }
                            } else {
                                navController?.let { walletFlow.startCardSetup(dropInLauncher, it) }
                            }
                        }

                        PaymentType.PayPal -> {
                            navController?.let {
                                // PayPalModule's launch is an extension on the navigation
                                // controller, hence the with block; its completion ignores both
                                // arguments and refreshes the selected method.
                                with(PayPalModule) { it.launch { _, _ -> paymentMethodsVm.updateSelectedMethod(true) } }
                            }
                        }

                        is PaymentType.Wallet -> {
                            // Wallet top-up goes through navController rather than viewNavigation,
                            // passing the wallet type and the resolved mode.
                            viewModel.navController.navigate(AddFundsScreen(action.type, mode))
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Stored-card layout with separate delete and select buttons; selected sets elevation 4 or 0, the
 * dashed border when false, and the button label.
 */
@Composable
private fun PaymentMethod.CardPaymentMethod(
    selected: Boolean,
    viewModel: PaymentMethodsViewModel
) {
    // Copies the receiver's type and the receiver itself into locals so the nested lambdas and
    // calls below read them by plain names.
    val type = type
    val method = this

    Box(modifier = Modifier.padding(MaterialTheme.spacing.medium)) {
        Card(elevation = if (selected) 4.dp else 0.dp) {
            val columnModifier = Modifier.fillMaxWidth()
            Column(
                modifier = if (!selected) columnModifier.dashedBorder(MaterialTheme.colors.border) else columnModifier
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = dimensionResource(R.dimen.payment_method_height)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Visual only, like the other row's radio; selection happens through the
                    // action button below.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                        colors = RadioButtonDefaults.colors(
                            unselectedColor = MaterialTheme.colors.border,
                            disabledColor = MaterialTheme.colors.border
                        )
                    )
                    Image(
                        painter = painterResource(type.iconResId),
                        contentDescription = stringResource(type.labelResId),
                        modifier = Modifier
                            .height(24.dp)
                            .width(40.dp),
                        contentScale = ContentScale.Fit
                    )
                    BodyText(
                        text = method.toDisplayString(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = MaterialTheme.spacing.small),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                IconOnlyButton(
                    onClick = remember(method) { { viewModel.deletePaymentMethod(method) } },
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .padding(bottom = MaterialTheme.spacing.medium)
                )

                ActionButton(
                    text = stringResource(if (selected) R.string.card_selected else R.string.card_select),
                    onClick = remember(method) { { viewModel.selectPaymentMethod(method) } },
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medium)
                        .padding(bottom = MaterialTheme.spacing.medium)
                )
            }
        }
    }
}
