/*
 * Drives the payment-methods screen by changing one immutable UI state through
 * `mutableState.update`, using the payment, wallet, membership and profile repositories.
 * `refreshMethodList` builds the list of entries. `selectPaymentMethod` either opens a
 * confirmation prompt or emits a ChangePayment navigation event. Results come back through
 * `onPaymentResult` or `paymentResult`, which show a membership dialog or call
 * `updateSelectedMethod` to navigate back. Deletion takes two steps, `deletePaymentMethod` and
 * then `confirmDeletion`. The wallet refund reads the `newType` stored by `selectPaymentMethod`,
 * so selection has to happen before `confirmRefund` for the success prompt to name a method.
 */
package app.payment

import app.payment.adyen.WalletFlow
import app.payment.adyen.failureMessage
import app.payment.adyen.isPaid
import analytics.AnalyticsTrackers
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import bike.donkey.core.android.networking.errors.DeletePaymentMethodError
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.SessionDropInResult
import checks.toBigDecimal
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import feature.Feature
import events.Event
import events.event
import app.view.ext.formatAmount
import app.view.ext.formatStr
import app.extras.Extras
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.result.CallResult
import app.payment.PaymentMethodsUiModel.Dialog
import app.payment.PaymentMethodsUiModel.Dialog.Prompt
import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.WalletRepository
import resources.StringResolver

class PaymentMethodsViewModel(
    private val product: ProductState,
    private val payment: PaymentMethodRepository,
    private val membership: MembershipService,
    private val wallet: WalletRepository,
    private val tracking: AnalyticsTrackers,
    private val strings: StringResolver,
    private val me: MeRepository,
) : BaseViewModel<PaymentMethodsUiModel>(PaymentMethodsUiModel()) {

    /**
     * Picks the refund wording for the listed payment types and fills in the formatted refund
     * amount.
     */
    private fun getRefundText(type: PaymentType, refundAmount: String) = when (type) {
        is PaymentType.Card -> R.string.refundable_card
        PaymentType.PayPal -> R.string.refundable_paypal
        PaymentType.Bancontact -> R.string.refundable_bancontact
        PaymentType.IDeal -> R.string.refundable_ideal
        PaymentType.GiroPay -> R.string.refundable_giropay
        PaymentType.Sofort -> R.string.refundable_sofort
        PaymentType.Klarna -> R.string.refundable_klarna
    }.let { strings.format(it, refundAmount) }

    /**
     * Gives the body text for the Inform prompt in `selectPaymentMethod`; the caller passes the
     * wallet's current deposited amount.
     */
    private fun getPaymentDescription(type: PaymentType, refundAmount: String) = when (type) {
        is PaymentType.Card -> R.string.payment_card_description
        PaymentType.PayPal -> R.string.payment_paypal_description
        PaymentType.Bancontact -> R.string.payment_bancontact_description
        PaymentType.IDeal -> R.string.payment_ideal_description
        PaymentType.GiroPay -> R.string.payment_giropay_description
        PaymentType.Sofort -> R.string.payment_sofort_description
        PaymentType.Klarna -> R.string.payment_klarna_description
    }.let { strings.format(it, refundAmount) }

    /**
     * Gives the title for both the Inform prompt and the refund success prompt.
     */
    private fun getAddMethodText(type: PaymentType) = when (type) {
        is PaymentType.Card -> R.string.payment_method_add_card
        PaymentType.PayPal -> R.string.payment_method_add_paypal
        PaymentType.Bancontact -> R.string.payment_method_add_bancontact
        PaymentType.IDeal -> R.string.payment_method_add_ideal
        PaymentType.GiroPay -> R.string.payment_method_add_giropay
        PaymentType.Sofort -> R.string.payment_method_add_sofort
        PaymentType.Klarna -> R.string.payment_method_add_klarna
    }.let(strings::get)

    /**
     * Formats the deposited amount in the wallet's own currency at the moment of the call, so the
     * result changes when the wallet does.
     */
    private fun getFormattedDeposited() = wallet.getWallet().deposited
        .formatAmount(wallet.getWallet().currency)

    /**
     * Wraps the action in a one-shot event so the screen handles each navigation once.
     */
    private fun navigateTo(destination: PaymentMethodsUiModel.Action) {
        mutableState.update {
            it.copy(navigateTo = destination.event)
        }
    }

    fun closeDialog() {
        mutableState.update {
            it.copy(dialog = null)
        }
    }

    /**
     * Google Pay is offered only when the feature flag is on and `isPaymentBlocked` is false.
     */
    fun isGooglePayEnabled() = !isPaymentBlocked() && Feature.EnableGooglePay.isEnabled()

    private fun iconFor(type: PaymentType) = type.iconResId

    /** Confirming the refund prompt requests the wallet refund. */
    fun confirmRefund() = requestWalletRefund()

    // region payment methods
    fun isPaymentBlocked() = payment.isStripeForCardEnabled()

    /**
     * A method counts as added only when `resultCode` is 1 and the extras hold a `PaymentMethod`
     * under "PAYMENT_METHOD". A value of another type there makes the cast throw.
     */
    fun onPaymentResult(resultCode: Int, extras: Extras) {
        val newPaymentMethod = (extras["PAYMENT_METHOD"] as PaymentMethod?).takeIf { resultCode == 1 }
        newPaymentMethod?.let { paymentMethod ->
            if (membership.hasPlan()) {
                mutableState.update {
                    it.copy(
                        dialog = Dialog.InMembership(paymentMethod),
                    )
                }
            } else {
                // Passing false lets the Back action carry the selected payment type.
                updateSelectedMethod(false)
            }
        } ?: run {
            // Runs when the code is not 1 or the extra is missing, and reports the type that was
            // last requested.
            tracking.purchaseTracker.onAddPaymentMethodFailed(mutableState.value.newType)
        }
    }

    // data management
    fun confirmDeletion() = viewModelScope.launch {
        // Sets the loading flag before the network call so the screen blocks input while it runs.
        mutableState.update {
            it.copy(isLoading = true)
        }
        when (val result = payment.clearSelectedPayment()) {
            is CallResult.Success -> {
                tracking.purchaseTracker.onPaymentMethodDeleted()
                mutableState.update {
                    // On success, every offered type is listed again without info, and the
                    // deletion and purchase flags are cleared.
                    it.copy(
                        isLoading = false,
                        paymentMethods = payment.getPaymentTypes().map { type ->
                            PaymentMethod(type, null)
                        },
                        hasPaymentMethod = false,
                        currentPaymentMethod = null,
                        isDeleteAllowed = false,
                        isDuringPurchase = false,
                        dialog = Dialog.Outcome.Success
                    )
                }
            }
            is CallResult.Fail -> {
                val error = result.error
                // Only a `DeletePaymentMethodError` carries an entry for tracking; any other error
                // is tracked with null.
                val deleteError = error as? DeletePaymentMethodError
                tracking.purchaseTracker.onDeletePaymentFailed(deleteError?.entry)
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        dialog = Dialog.Outcome.Failure(error.message)
                    )
                }
            }
        }
    }

    /**
     * The argument is not used. This only opens the confirmation, and the deletion itself happens
     * in `confirmDeletion`.
     */
    fun deletePaymentMethod(method: PaymentMethod) {
        mutableState.update {
            it.copy(dialog = Dialog.Outcome.Confirm)
        }
    }

    /**
     * Tracks the stored selected type and the requested `newType`. When `membershipDialogShown` is
     * true, Back carries null instead of the selected type.
     */
    fun updateSelectedMethod(membershipDialogShown: Boolean) {
        val selectedPayment = payment.getSelectedPaymentMethod()?.type
        tracking.paymentTracker.trackPaymentMethod(selectedPayment)
        tracking.purchaseTracker.onPaymentMethodAdded(mutableState.value.newType)
        navigateTo(PaymentMethodsUiModel.Action.Back(selectedPayment.takeUnless { membershipDialogShown }))
    }

    fun selectPaymentMethod(method: PaymentMethod, useGooglePay: Boolean = false) {
        val newMethod = method.type
        // An entry with info is the currently configured method (see `refreshMethodList`), so
        // picking it again counts as switching.
        tracking.purchaseTracker.onPaymentMethodChangeRequested(
            selectedPaymentType = newMethod,
            isSwitching = method.info != null,
            useGooglePay = useGooglePay,
        )
        if (useGooglePay) {
            tracking.purchaseTracker.onPaymentMethodGooglePay(newMethod)
        }
        val currentPayment = payment.getSelectedPaymentMethod()?.type
        // switching between wallet and non-wallet while the wallet holds money needs a confirmation
        val shouldShowDialog = currentPayment != null && when (currentPayment) {
            is PaymentType.Wallet -> {
                // Example: current Wallet, new Card, wallet total 5 gives the prompt. Current
                // Card, new Card gives no prompt. With no current method there is never a prompt.
                newMethod !is PaymentType.Wallet &&
                    wallet.getWallet().total > 0.toBigDecimal()
            }
            else -> {
                newMethod is PaymentType.Wallet &&
                    wallet.getWallet().total > 0.toBigDecimal()
            }
        }
        // Both branches store `newType` and `useGooglePay`, because later refund and tracking
        // steps read them from state. The prompt branch holds back navigation.
        mutableState.update {
            if (shouldShowDialog) {
                it.copy(
                    dialog = Prompt.Inform(
                        icon = iconFor(newMethod),
                        title = getAddMethodText(newMethod),
                        message = getPaymentDescription(newMethod, getFormattedDeposited())
                    ),
                    error = null,
                    newType = newMethod,
                    useGooglePay = useGooglePay,
                )
            } else {
                // The change counts as part of checkout whenever the product state is not none.
                it.copy(
                    navigateTo = PaymentMethodsUiModel.Action.ChangePayment(
                        type = newMethod,
                        duringCheckout = !product.isNone
                    ).event,
                    error = null,
                    newType = newMethod,
                    useGooglePay = useGooglePay,
                )
            }
        }
    }

    fun paymentResult(result: DropInResult?) {
        // Cancel and null only clear the loading flag, with no dialog and no tracking.
        if (result is DropInResult.CancelledByUser || result == null) {
            mutableState.update {
                it.copy(isLoading = false)
            }
            return
        }
        // Anything but a Finished result passes a null code to WalletFlow.fromValue.
        val code = WalletFlow.fromValue((result as? DropInResult.Finished)?.result)
        // Only a result that `isPaid` accepts goes on to read the newly stored method.
        if (code.isPaid()) {
            viewModelScope.launch {
                mutableState.update {
                    // Replaces any pending navigation with an empty event while the new method is
                    // loaded.
                    it.copy(isLoading = true, navigateTo = Event(null))
                }
                val selectedMethodFlow = payment.observeSelectedPaymentMethod()
                // Suspends until the repository emits once. An exception becomes null, which leads
                // to `updateSelectedMethod`.
                val newMethod = runCatching { selectedMethodFlow.first() }.getOrNull()
                // The membership dialog needs both an active plan and a method that was read back.
                if (membership.hasPlan() && newMethod != null) {
                    mutableState.update {
                        it.copy(
                            dialog = Dialog.InMembership(newMethod),
                        )
                    }
                } else {
                    updateSelectedMethod(false)
                }
            }
        } else {
            // The error reason is passed only for Error results; other unpaid results pass null to
            // `failureMessage`.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    dialog = PaymentMethodsError(code.failureMessage((result as? DropInResult.Error)?.reason)),
                )
            }
        }
    }

    /**
     * Converts the session result into the older `DropInResult` shape so both entry points share
     * one code path.
     */
    fun paymentResult(result: SessionDropInResult?) {
        val callbackResult = when (result) {
            is SessionDropInResult.CancelledByUser -> DropInResult.CancelledByUser()
            is SessionDropInResult.Error -> DropInResult.Error(result.reason)
            is SessionDropInResult.Finished -> DropInResult.Finished(result.result.resultCode ?: "")
            null -> null
        }
        paymentResult(callbackResult)
    }

    /**
     * Runs when the refund prompt is confirmed. It syncs the wallet and then shows a success or
     * failure prompt.
     */
    fun requestWalletRefund() = viewModelScope.launch {
        mutableState.update {
            it.copy(isLoading = true)
        }
        // The amount is captured before syncing, so the refund text shows the balance as it stood
        // before the sync.
        val depositedAmount = getFormattedDeposited()
        when (wallet.syncWallet()) {
            is CallResult.Success -> {
                mutableState.update {
                    // Uses the type stored by `selectPaymentMethod`. If none is stored, the dialog
                    // becomes null and closes, and `newType` is cleared afterwards either way.
                    val selectedPayment = it.newType?.let(::PaymentMethod)
                    it.copy(
                        isLoading = false,
                        dialog = selectedPayment?.let { paymentMethod ->
                            Prompt.PromptSuccess(
                                paymentMethod,
                                getRefundText(paymentMethod.type, depositedAmount),
                                getAddMethodText(paymentMethod.type)
                            )
                        },
                        newType = null,
                    )
                }
            }
            is CallResult.Fail -> {
                mutableState.update {
                    // A failed sync leaves `newType` in place, so a later retry can still build
                    // the success prompt.
                    it.copy(isLoading = false, dialog = Prompt.PromptFailure)
                }
            }
        }
    }

    /**
     * Logs the view, then rebuilds the entries from the stored selection and the offered types.
     */
    fun refreshMethodList(duringPurchase: Boolean) = viewModelScope.launch {
        tracking.settingsTracker.showAddPaymentMethodView()
        val selectedMethod = payment.getSelectedPaymentMethod()
        val verificationFee = R.string.payment_verification_fee.formatStr(
            payment.getVerificationFee(),
        )
        // Entries match by runtime class. Example: a selected Card with info and offered types
        // Card and PayPal give Card with that info and PayPal without info.
        mutableState.update {
            it.copy(
                needsRefresh = false,
                paymentMethods = payment.getPaymentTypes().map { paymentType ->
                    selectedMethod
                        .takeIf { current ->
                            current != null && current.type::class.java == paymentType::class.java
                        }
                        ?.let { current ->
                            PaymentMethod(
                                type = current.type,
                                info = current.info,
                            )
                        } ?: PaymentMethod(paymentType, null)
                },
                hasPaymentMethod = selectedMethod != null,
                currentPaymentMethod = selectedMethod,
                isDeleteAllowed = selectedMethod != null && !duringPurchase,
                isDuringPurchase = duringPurchase,
                cardVerificationMessage = verificationFee.takeIf {
                    // The verification fee message appears only when booking authorization is
                    // disabled and payment is not blocked.
                    me.isBookingAuthorizationDisabled() && !isPaymentBlocked()
                },
            )
        }
    }

    /**
     * Shows the wallet error text with the deposited amount as formatted at this moment.
     */
    fun showErrorMessage() {
        mutableState.update {
            it.copy(
                dialog = Prompt.ConfirmMessage(
                    message = strings.format(R.string.error_wallet, getFormattedDeposited())
                )
            )
        }
    }

    // endregion
}
