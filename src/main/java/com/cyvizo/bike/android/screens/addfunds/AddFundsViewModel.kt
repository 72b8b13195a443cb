/*
 * Runs the wallet top-up screen: it loads the offers and the payment method, keeps the chosen
 * offer and the balance it would give, and carries a payment through whichever gateway serves the
 * chosen wallet method. Every step writes into one shared UI state through mutableState.update,
 * and the screen reacts to its loading and verifying flags, a one-shot navigation event and at
 * most one dialog. submitPayment and topUp act only once an offer is in that state, which
 * loadFunds and selectOffer put there. Stripe payments return either through a redirect into
 * handleRedirect and applySource or through an in-app confirmation whose completion starts
 * collectTopUps. Adyen drop-in results come back through paymentResult into handleStatus, which
 * may poll the payment status, and most failures end in setError.
 */
package com.cyvizo.bike.android.screens.addfunds

import analytics.AnalyticsTrackers
import analytics.funnelOf
import android.content.Intent
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.model.extensions.forCheck
import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.errors.TopUpFailedError
import bike.donkey.core.model.toMoney
import com.cyvizo.bike.android.schedulers.StatusPoller
import com.cyvizo.bike.android.screens.addfunds.AddFundsUiModel.AddFundsDialog
import com.cyvizo.bike.android.screens.addfunds.AddFundsUiModel.AddFundsNavigation as Navigation
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.stripe.android.payments.paymentlauncher.PaymentResult
import events.Event
import events.eventOf
import app.flow.firstValue
import payment.PaymentProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import checks.asBigDecimal
import checks.orZero
import app.payment.adyen.PaymentConfirmer
import app.payment.adyen.WalletFlow
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.SessionDropInResult
import app.payment.adyen.failureMessage
import app.payment.adyen.isAuthorized
import app.payment.adyen.isPaid
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.UserRepository
import app.rental4.WalletRepository
import viewmodel.BaseViewModel
import java.math.BigDecimal

/**
 * Holds the repositories and trackers the actions share; stripeFlowHolder is read only in topUp
 * and scheduler only in handleStatus, and the state starts from a default AddFundsUiModel.
 */
class AddFundsViewModel(
    private val wallet: WalletRepository,
    private val payment: PaymentMethodRepository,
    private val stripeFlowHolder: PaymentConfirmer.PaymentConfirmerProvider,
    private val product: ProductState,
    private val user: UserRepository,
    private val me: MeRepository,
    private val tracking: AnalyticsTrackers,
    private val scheduler: StatusPoller,
) : BaseViewModel<AddFundsUiModel>(AddFundsUiModel()) {

    /**
     * Picks the dialog by checking, in this order: a selected offer currency the wallet can't use
     * gets the apology with the wallet's own currency code, a wallet-type method with an offer
     * goes straight to payment, any other selected offer asks for confirmation, and otherwise the
     * dialog is cleared.
     */
    fun refreshWalletState() = viewModelScope.launch {
        mutableState.update { current ->
            val dialog = if (!wallet.canUseCurrency(current.selectedOffer?.currency)) {
                tracking.verificationTracker.trackCurrencyApology(
                    funnelOf(product), wallet.getWallet(), current.selectedOffer, cityOf(),
                )
                tracking.verificationTracker.trackIncompatibleCurrency(wallet.getWallet(), current.paymentMethod?.type)
                AddFundsDialog.CurrencyNotSupportedDialog(
                    wallet.loadWalletWithDebt(true).currency?.currencyCode ?: "",
                )
            } else if (current.selectedOffer != null && current.paymentMethod?.type is PaymentType.Wallet) {
                // The payment runs in its own coroutine through submitPayment, so this branch
                // leaves no dialog.
                submitPayment()
                null
            } else if (current.selectedOffer != null) {
                AddFundsDialog.ConfirmTopUpDialog
            } else {
                null
            }
            current.copy(dialog = dialog)
        }
    }

    /**
     * Waits for the top-up that follows a completed card confirmation and is started only from
     * handleResult; launchIn starts the collection as its own coroutine, so the outer launch ends
     * at once.
     */
    private fun collectTopUps() = viewModelScope.launch {
        mutableState.update { it.copy(isVerifying = true) }
        wallet.topUps()
            .toFlowable()
            .asFlow()
            // The top-up is retried while its card authentication is still pending
            .retryWhen { cause, attempt ->
                if (attempt < 10L && cause is CardAuthenticationError) {
                    // Attempts 0 through 9 each wait one second and resubscribe, so after ten
                    // retries, about ten seconds, the next authentication error reaches catch.
                    delay(1000L)
                    true
                } else {
                    false
                }
            }
            .onEach { topUp ->
                tracking.verificationTracker.trackToppedUp(
                    topUp.wallet,
                    mutableState.value.selectedOffer,
                    mutableState.value.paymentMethod?.type,
                )

                // Each emitted top-up ends verification and sends the user to the success screen.
                mutableState.update {
                    it.copy(
                        isVerifying = false,
                        navigate = eventOf(Navigation.SuccessNavigation),
                    )
                }
            }
            .catch { error ->
                when (error) {
                    is CardAuthenticationError -> {
                        // Authentication still pending after the retries is not shown as an error:
                        // the top-up is tracked as in progress and the timeout dialog appears.
                        mutableState.update {
                            tracking.verificationTracker.trackTopUpInProgress(
                                funnelOf(product), wallet.getWallet(), it.selectedOffer, cityOf(),
                            )
                            it.copy(
                                isVerifying = false,
                                dialog = AddFundsDialog.TopUpVerificationTimeoutDialog,
                            )
                        }
                    }

                    is TopUpFailedError -> {
                        setError(error)
                    }

                    else -> {
                        setError(error)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the picked offer with its currency and the balance from offerTotal, which is null
     * when the wallet can't use that currency.
     */
    fun selectOffer(offer: Wallet.Offer) = viewModelScope.launch {
        tracking.verificationTracker.trackOfferPicked(
            wallet.getWallet(),
            offer,
            mutableState.value.paymentMethod?.type,
        )

        mutableState.update {
            it.copy(
                totalAfterTopUp = offerTotal(offer),
                currency = offer.currency,
                selectedOffer = offer,
            )
        }
    }

    /**
     * Routes the payment by the gateway of the selected method; a method that is not wallet-type
     * shows the method-required dialog, and with no offer nothing happens.
     */
    fun submitPayment() = viewModelScope.launch {
        val walletType = state().value.paymentMethod?.type as? PaymentType.Wallet

        if (walletType == null) {
            mutableState.update {
                tracking.verificationTracker.trackPaymentMethodMissing(wallet.getWallet(), it.selectedOffer, cityOf())
                it.copy(dialog = AddFundsDialog.PaymentMethodRequiredDialog)
            }
            return@launch
        }

        val offer = state().value.selectedOffer ?: return@launch

        when (wallet.gatewayFor(walletType)) {
            PaymentProvider.Adyen -> {
                // Klarna under Adyen opens the payment info screen instead of the Adyen request.
                if (walletType == PaymentType.Klarna) {
                    mutableState.update {
                        it.copy(navigate = eventOf(Navigation.OpenPaymentInfoNavigation(offer, walletType)))
                    }
                    return@launch
                }
                mutableState.update {
                    it.copy(navigate = eventOf(Navigation.RequestAdyenNavigation(offer, walletType)))
                }
            }

            PaymentProvider.Stripe -> {
                mutableState.update { it.copy(isVerifying = true) }
                // This return address is the prefix handleRedirect accepts, so coming back from
                // the bank's page leads into applySource.
                val topUpFlow = wallet.topUpFlow(offer, walletType, "bikeapp://bpw_topup")
                val result = runCatching {
                    topUpFlow.await()
                }
                // A success with a redirect URL navigates to authorization, a failure shows its
                // error, and a success without a URL sets neither.
                mutableState.update {
                    it.copy(
                        isVerifying = false,
                        navigate = eventOf(result.getOrNull()?.redirectUrl?.let { url -> Navigation.AuthorizeNavigation(url) }),
                        dialog = result.exceptionOrNull()?.let { error -> AddFundsDialog.TopUpErrorDialog(error) },
                    )
                }
            }

            else -> {
                // A gateway other than Adyen or Stripe sends the user to choose another payment
                // method.
                mutableState.update {
                    it.copy(navigate = eventOf(Navigation.OpenPaymentMethodsNavigation))
                }
            }
        }
    }

    fun closeDialog() {
        mutableState.update { it.copy(dialog = null) }
    }

    /**
     * Adds the offer total to the wallet total; for example a wallet at 5.00 and an offer of 20.00
     * give 25.00.
     */
    private suspend fun offerTotal(offer: Wallet.Offer?): BigDecimal? {
        if (offer == null || !wallet.canUseCurrency(offer.currency)) {
            return null
        }
        // From here on the local wallet shadows the repository of the same name.
        val wallet = wallet.loadWalletWithDebt(true)
        return wallet.total.add(offer.total)
    }

    /**
     * Cancellation and null are ignored; a finished result becomes a payment status with no
     * reason, and an error gives a null status with its reason.
     */
    fun paymentResult(result: DropInResult?) {
        if (result !is DropInResult.CancelledByUser && result != null) {
            handleStatus(
                WalletFlow.fromValue((result as? DropInResult.Finished)?.result),
                (result as? DropInResult.Error)?.reason,
            )
        }
    }

    /** The top-up was confirmed: automatic top-up is offered next, then topUp runs. */
    fun addFundsConfirmed() {
        mutableState.update { it.copy(dialog = AddFundsDialog.ElmeLinDialog) }
    }

    /**
     * Back from the bank's page through the "bikeapp://bpw_topup" return address: the source it
     * carries is applied once, other intents are left alone.
     */
    fun handleRedirect(intent: Intent?) {
        val uri = intent?.data ?: return
        if (!uri.toString().startsWith("bikeapp://bpw_topup")) return
        // Clearing the data first means a second pass over the same Intent stops at the null check
        // above.
        intent.data = null
        applySource(uri.getQueryParameter("source"))
    }

    /**
     * A missing source counts as a failed top-up with no message; otherwise the source is added
     * and its result decides between success navigation and the error dialog.
     */
    fun applySource(sourceId: String?) = viewModelScope.launch {
        if (sourceId == null) {
            setError(TopUpFailedError(null))
            return@launch
        }

        // Any earlier navigation is replaced by an event with no destination while the source is
        // added.
        mutableState.update {
            it.copy(
                isVerifying = true,
                navigate = Event(null),
            )
        }

        val result = wallet.addSource(sourceId)

        if (result.isSuccess) {
            tracking.verificationTracker.trackToppedUp(
                wallet.getWallet(),
                mutableState.value.selectedOffer,
                mutableState.value.paymentMethod?.type,
            )
        }

        // After a success with no payment method details in state, waits for the selected payment
        // method to emit once, swallowing any failure, before the final update.
        if (result.isSuccess && state().value.paymentMethod?.info == null) {
            runCatching { payment.observeSelectedPaymentMethod().first() }
        }

        mutableState.update { current ->
            if (result.isSuccess) {
                // On success the shown balance becomes the offer total in the offer's currency, or
                // null with no offer.
                wallet.setBalance(current.selectedOffer?.let { offer -> offer.total?.toMoney(offer.currency) })
            }
            current.copy(
                isVerifying = false,
                navigate = eventOf(if (result.isSuccess) Navigation.SuccessNavigation else null),
                dialog = result.exceptionOrNull()?.let { error -> AddFundsDialog.TopUpErrorDialog(error) },
            )
        }
    }

    /**
     * Handled like the drop-in overload, but the status comes from the session result's code.
     */
    fun paymentResult(result: SessionDropInResult?) {
        if (result !is SessionDropInResult.CancelledByUser && result != null) {
            handleStatus(
                WalletFlow.fromValue((result as? SessionDropInResult.Finished)?.result?.resultCode),
                (result as? SessionDropInResult.Error)?.reason,
            )
        }
    }

    /**
     * Maps the Stripe confirmation started in topUp: completion waits for the top-up through
     * collectTopUps, cancellation is a failed top-up with no message, and failure shows its
     * throwable.
     */
    private fun PaymentResult.handleResult() {
        when (this) {
            is PaymentResult.Completed -> {
                collectTopUps()
            }

            is PaymentResult.Canceled  -> {
                setError(TopUpFailedError(null))
            }

            is PaymentResult.Failed    -> {
                setError(throwable)
            }
        }
    }

    /**
     * Null when there is no booking, hub or city.
     */
    private fun cityOf(): City? = product.booking?.hub?.city

    /**
     * The payment method is the given type, or else the first selected method from the repository;
     * mode decides whether only debt or only offers are fetched.
     */
    fun loadFunds(method: PaymentType?, mode: AddFundsScreen.Mode) = viewModelScope.launch {
        tracking.settingsTracker.showWalletOffersView(wallet.getWallet(), method)

        mutableState.update { it.copy(isLoading = true) }

        val productChecker = product.product.forCheck(user.getUser()?.email)

        val paymentMethod = method?.let { PaymentMethod(it) } ?: payment.observeSelectedPaymentMethod().firstValue(true)

        val offersResult = wallet.fetchOffers(
            productChecker,
            paymentMethod?.type,
            mode == AddFundsScreen.Mode.DebtOnly,
            mode == AddFundsScreen.Mode.OffersOnly,
        )

        // A previously selected offer survives a reload, otherwise the first default offer is
        // chosen; on failure the offers are emptied and the selection reset, and a NotFoundError
        // shows no dialog.
        offersResult.onSuccess { offers ->
            mutableState.update { current ->
                val offer = current.selectedOffer ?: offers.firstOrNull { it.isDefault }
                val total = offerTotal(offer)
                val currency = offer?.currency ?: wallet.loadWalletWithDebt(true).currency
                // The first positive minimum amount among the offers
                val minimumAmount = offers.firstNotNullOfOrNull { candidate ->
                    candidate.minAmount.takeIf { it > 0.asBigDecimal() }
                }
                // Example: minimum amounts 0, 10 and 5 give 10; with none positive the null result
                // goes through orZero.
                current.copy(
                    totalAfterTopUp = total,
                    offers = offers,
                    currency = currency,
                    isLoading = false,
                    selectedOffer = offer,
                    minimumAmount = minimumAmount.orZero(),
                    paymentMethod = paymentMethod,
                )
            }
        }.onFailure { error ->
            mutableState.update { current ->
                current.copy(
                    totalAfterTopUp = null,
                    offers = emptyList(),
                    currency = wallet.loadWalletWithDebt(true).currency,
                    isLoading = false,
                    selectedOffer = null,
                    dialog = if (error !is NotFoundError) AddFundsDialog.FetchErrorDialog(error) else null,
                    minimumAmount = 0.asBigDecimal(),
                    paymentMethod = paymentMethod,
                )
            }
        }
    }

    /**
     * With elmeLin, wallet.elmeLin runs first and the top-up starts only if it succeeds; with no
     * selected offer nothing happens.
     */
    fun topUp(elmeLin: Boolean) = viewModelScope.launch {
        val offer = state().value.selectedOffer
        if (offer == null) {
            return@launch
        }

        // The dialog is cleared and verification shown for the whole request, including any card
        // confirmation below.
        mutableState.update { it.copy(isVerifying = true, dialog = null) }
        val topUpRequest = if (elmeLin) {
            wallet.elmeLin(offer).flatMap { wallet.topUp(offer) }
        } else {
            wallet.topUp(offer)
        }
        runCatching {
            topUpRequest.await()
        }.onSuccess {
            tracking.verificationTracker.trackToppedUp(
                it.wallet, offer, mutableState.value.paymentMethod?.type,
            )
            mutableState.update { current ->
                current.copy(
                    isVerifying = false,
                    navigate = eventOf(Navigation.SuccessNavigation),
                )
            }
        }.onFailure { t ->
            val confirmer = stripeFlowHolder.get()
            // A card needing authentication goes to the Stripe confirmer when one exists, and
            // isVerifying stays set until handleResult ends it; without a confirmer the error is
            // shown.
            if (t is CardAuthenticationError && confirmer != null) {
                confirmer.confirmWithPaymentMethod(
                    t.clientSecret,
                    t.paymentMethodId,
                ) { result -> result.handleResult() }
            } else {
                setError(t)
            }
        }
    }

    /**
     * An unpaid status fails at once with its failure message; a paid one shows the verifying
     * dialog with the poller's timeout, then settles on success, timeout or failure.
     */
    private fun handleStatus(status: WalletFlow.PaymentStatus?, reason: String?) {
        if (!status.isPaid()) {
            setError(TopUpFailedError(status.failureMessage(reason)))
            return
        }
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    navigate = Event(null),
                    dialog = AddFundsDialog.VerifyingTopUpDialog(scheduler.timeout),
                )
            }

            // A paid status that is not authorized counts as success without polling. Only an
            // authorized status is polled, by the reference of the last payment.
            val pollResult = if (!status.isAuthorized()) {
                StatusPoller.PollResult.Success
            } else {
                scheduler.pollStatus(payment.getAdyenReference())
            }

            // Refreshes the user's data while the payment method wait runs, skipped when polling
            // failed; the join makes both finish before the final update.
            val refreshJob = launch {
                if (pollResult != StatusPoller.PollResult.Failure) {
                    me.fetchMe()
                }
            }

            if (state().value.paymentMethod?.info == null) {
                runCatching { payment.observeSelectedPaymentMethod().first() }
            }

            refreshJob.join()

            // Only success sets the shown balance and navigates; a timeout is tracked as in
            // progress and shows the timeout dialog instead of an error.
            mutableState.update { current ->
                when (pollResult) {
                    StatusPoller.PollResult.Success -> {
                        tracking.verificationTracker.trackToppedUp(
                            wallet.getWallet(), current.selectedOffer, current.paymentMethod?.type,
                        )
                        wallet.setBalance(current.selectedOffer?.let { offer -> offer.total?.toMoney(offer.currency) })
                    }

                    StatusPoller.PollResult.Timeout -> {
                        tracking.verificationTracker.trackTopUpInProgress(
                            funnelOf(product), wallet.getWallet(), current.selectedOffer, cityOf(),
                        )
                    }

                    else -> Unit
                }
                current.copy(
                    isVerifying = false,
                    navigate = eventOf(if (pollResult == StatusPoller.PollResult.Success) Navigation.SuccessNavigation else null),
                    dialog = when (pollResult) {
                        StatusPoller.PollResult.Success -> null
                        StatusPoller.PollResult.Timeout -> AddFundsDialog.TopUpVerificationTimeoutDialog
                        // Failure reuses the status's failure message with the reason from the
                        // drop-in result.
                        StatusPoller.PollResult.Failure -> AddFundsDialog.TopUpErrorDialog(
                            TopUpFailedError(status.failureMessage(reason)),
                        )
                    },
                )
            }
        }
    }

    /**
     * Common failure exit: clears loading, verification and pending navigation so only the error
     * dialog remains.
     */
    private fun setError(error: Throwable) {
        mutableState.update {
            it.copy(
                isLoading = false,
                isVerifying = false,
                navigate = Event(null),
                dialog = AddFundsDialog.TopUpErrorDialog(error),
            )
        }
    }

    companion object
}
