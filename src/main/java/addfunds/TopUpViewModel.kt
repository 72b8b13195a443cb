/*
 * Runs the wallet top-up screen. Choosing an offer either asks for an Adyen payment at once or,
 * for Klarna, first shows a country picker, and the country picked there is stored in the Adyen
 * session. Results from both the classic and the session drop-in become a WalletFlow status that
 * goes to one handler. For paid results, that handler shows a verifying dialog, polls when the
 * status is authorized and refreshes the user. It then tracks the outcome and sets the navigation
 * and dialog. Each change goes through stateFlow on one PaymentInfoUiModel, and selectCountry
 * depends on the type and offer that selectOffer stored.
 */
package addfunds

import app.rental4.AdyenPaymentRepository
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.WalletRepository
import addfunds.PaymentInfoUiModel.PaymentInfoNavigation
import addfunds.PaymentInfoUiModel.TopUpState
import analytics.AnalyticsTrackers
import analytics.funnelOf
import app.donkey.state.Country
import app.payment.adyen.WalletFlow
import app.payment.adyen.WalletFlow.PaymentStatus
import app.payment.adyen.failureMessage
import app.payment.adyen.isAuthorized
import app.payment.adyen.isPaid
import app.view.ext.getStringOrEmpty
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.networking.errors.TopUpFailedError
import bike.donkey.core.model.toMoney
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.SessionDropInResult
import com.cyvizo.bike.android.schedulers.StatusPoller
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import events.Event
import events.event
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TopUpViewModel(
    private val adyen: AdyenPaymentRepository,
    private val wallet: WalletRepository,
    private val tracking: AnalyticsTrackers,
    private val product: ProductState,
    private val scheduler: StatusPoller,
    private val payment: PaymentMethodRepository,
    private val me: MeRepository,
) : BaseViewModel<PaymentInfoUiModel>(PaymentInfoUiModel()) {

    /**
     * Dismissing the dialog while isLoading is true also emits a Back navigation. When not
     * loading, only the dialog is cleared.
     */
    fun closeDialog() {
        stateFlow.update {
            it.copy(
                navigate = (if (it.isLoading) PaymentInfoNavigation.Back else null).event,
                dialog = null,
            )
        }
    }

    fun onPaymentResult(result: DropInResult?) {
        when (result) {
            // A missing result or a user cancellation leaves the state untouched, so no error
            // dialog appears.
            null, is DropInResult.CancelledByUser -> return
            else -> {
                // Only Finished carries a result value. For Error, fromValue gets null, and the
                // error reason is passed on as the message instead.
                val status = WalletFlow.fromValue((result as? DropInResult.Finished)?.result)
                handleTopUpResult(
                    status,
                    (result as? DropInResult.Error)?.reason,
                )
            }
        }
    }

    fun onSessionResult(result: SessionDropInResult?) {
        when (result) {
            null, is SessionDropInResult.CancelledByUser -> return
            else -> {
                // This is the session counterpart of onPaymentResult. It reads resultCode from a
                // Finished result and the reason from an Error.
                val status = WalletFlow.fromValue((result as? SessionDropInResult.Finished)?.result?.resultCode)
                handleTopUpResult(
                    status = status,
                    message = (result as? SessionDropInResult.Error)?.reason,
                )
            }
        }
    }

    fun selectOffer(paymentType: PaymentType.Wallet, offer: Wallet.Offer) {
        when (paymentType) {
            // Klarna stops here to show the country list with a preselected entry. No Adyen
            // request is emitted until selectCountry runs.
            PaymentType.Klarna -> stateFlow.update {
                val countries = adyen.getSupportedCountries()
                it.copy(
                    type = paymentType,
                    offer = offer,
                    title = paymentType.labelResId.getStringOrEmpty(),
                    countries = countries,
                    isLoading = false,
                    // Prefer the country already chosen for Adyen, then the user's locale
                    preselectedCountry = countries.firstOrNull { country ->
                        country.countryCode == adyen.getCountryCode()
                    } ?: countries.firstOrNull { country -> country.isUserLocale },
                )
            }

            else -> stateFlow.update {
                // Other wallet types request Adyen right away. Type and offer are still stored
                // because the result handler later reads them for tracking and the balance.
                it.copy(
                    navigate = PaymentInfoNavigation.RequestAdyen(offer, paymentType).event,
                    type = paymentType,
                    offer = offer,
                )
            }
        }
    }

    fun selectCountry(country: Country) = viewModelScope.launch {
        // If no offer was selected first, this returns without changing anything.
        val paymentType = state.value.type ?: return@launch
        val offer = state.value.offer ?: return@launch

        // The country code is stored in the Adyen session before the request event is emitted.
        adyen.setSessionValue(country.countryCode)
        stateFlow.update {
            it.copy(navigate = PaymentInfoNavigation.RequestAdyen(offer, paymentType).event)
        }
    }

    private fun handleTopUpResult(status: PaymentStatus?, message: String?) {
        when {
            // Only authorized statuses are polled against the Adyen reference. Any other paid
            // status counts as an immediate Success.
            status.isPaid() -> viewModelScope.launch {
                stateFlow.update {
                    // Event(null) clears any pending navigation while the verifying dialog shows
                    // the poller's timeout.
                    it.copy(navigate = Event(null), dialog = TopUpState.VerifyingTopUp(scheduler.timeout))
                }
                val pollResult = when {
                    status.isAuthorized() -> scheduler.pollStatus(payment.getAdyenReference())
                    else -> StatusPoller.PollResult.Success
                }
                // The user refresh runs as a child coroutine alongside the payment-method read. A
                // failed poll skips it. Joining it below ensures both finish before the final
                // state is built.
                val fetchingMe = launch {
                    if (pollResult != StatusPoller.PollResult.Failure) me.fetchMe()
                }

                // runCatching absorbs any failure of this read, so the outcome still gets handled.
                runCatching { payment.observeSelectedPaymentMethod().first() }
                fetchingMe.join()

                stateFlow.update { state ->
                    when (pollResult) {
                        StatusPoller.PollResult.Success -> {
                            tracking.verificationTracker.trackToppedUp(
                                wallet = wallet.loadWalletWithDebt(),
                                offer = state.offer,
                                selectedPaymentType = state.type,
                            )
                            // The new balance is the offer total in the offer's currency, for
                            // example a total of 20 with EUR gives 20 EUR. With no offer, null is
                            // passed.
                            wallet.setBalance(state.offer?.total?.toMoney(state.offer.currency))
                        }

                        StatusPoller.PollResult.Timeout ->
                            tracking.verificationTracker.trackTopUpInProgress(
                                funnel = product.funnelOf(),
                                wallet = wallet.loadWalletWithDebt(),
                                offer = state.offer,
                                city = findCurrentCity(),
                            )

                        else -> Unit
                    }

                    // Every outcome ends loading. Success navigates with no dialog, Timeout shows
                    // the timeout dialog without navigating, and Failure shows an error built from
                    // the status and message.
                    state.copy(
                        isLoading = false,
                        navigate = pollResult.resolve().event,
                        dialog = when (pollResult) {
                            StatusPoller.PollResult.Success -> null
                            StatusPoller.PollResult.Timeout -> TopUpState.TopUpVerificationTimeout
                            StatusPoller.PollResult.Failure -> TopUpState.TopUpError(
                                TopUpFailedError(status.failureMessage(message))
                            )
                        }
                    )
                }
            }

            else -> stateFlow.update {
                // Unpaid statuses skip polling and go straight to the error dialog, and isLoading
                // stays as it was.
                it.copy(
                    navigate = Event(null),
                    dialog = TopUpState.TopUpError(TopUpFailedError(status.failureMessage(message)))
                )
            }
        }
    }

    /**
     * Only Success maps to a navigation target. Timeout and Failure give a null event value.
     */
    private fun StatusPoller.PollResult.resolve() = when (this) {
        StatusPoller.PollResult.Success -> PaymentInfoNavigation.Success
        else -> null
    }

    /**
     * Uses the city of the current booking's hub. With no booking or hub, it returns null.
     */
    private fun findCurrentCity(): City? = product.booking
        ?.hub
        ?.city
}
