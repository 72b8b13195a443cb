/*
 * Drives the add-card screen: it records analytics as the screen shows, closes and gets its first
 * card-number focus, and enables submit from the view's validity reports. On submit it combines
 * the location stream with payment preparation in `stripe`, then hands the returned params to
 * `stripeFlow` for confirmation. The confirmation result comes back in `handlePaymentResult`,
 * which tracks the outcome and updates the view. `onCreate` must run before any submit, because it
 * builds `stripeFlow`.
 */
package com.cyvizo.bike.android.screens.payment.add.card

import io.reactivex.rxjava3.core.Single as RxSingle
import resources.StringResolver
import android.os.Bundle
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.FormField
import analytics.AnalyticsOutcome
import analytics.PaymentEvent
import analytics.funnelOf
import app.dropoff.LocationSource
import app.flow.collectIgnoringErrors
import app.payment.adyen.PaymentConfirmer
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PaymentRepository
import app.rental4.ProductState
import app.rx.observeOnMainSingle
import bike.donkey.core.model.Coordinates
import com.cyvizo.bike.android.R
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmStripeIntentParams
import androidx.lifecycle.viewModelScope
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.screen.PaymentMethodSelected

class AddCardPresenter(
    private val product: ProductState,
    private val payments: PaymentMethodRepository,
    private val stripe: PaymentRepository,
    private val stripeFlowFactory: PaymentConfirmer.PaymentConfirmerFactory,
    private val me: MeRepository,
    private val locations: LocationSource,
    private val tracking: AnalyticsTrackers,
    private val strings: StringResolver,
) : CardScreen.CardPresenter() {

    /**
     * Built in `onCreate`; if a preparation succeeds before that has run, reading it throws an
     * uninitialized-property exception.
     */
    private lateinit var stripeFlow: PaymentConfirmer

    /**
     * Cleared on the first card-number focus, so editing is tracked once per presenter instance.
     */
    private var trackFocus = true

    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showEditCreditCardView(product.funnelOf(), product.booking)
    }

    override fun onCreate(state: Bundle?) {
        stripeFlow = stripeFlowFactory.create(view)
        view?.setSubtitle(
            text = strings.format(
                R.string.paymentVerificationInfo,
                payments.getVerificationFee()
            ).takeIf { me.isBookingAuthorizationDisabled() }
        )
    }

    override fun closeScreen() {
        tracking.purchaseTracker.onDismiss(product.funnelOf(), AnalyticsView.EDIT_CREDIT_CARD)
        view?.popOrFinish()
    }

    override fun onValidityChanged(valid: Boolean) {
        view?.setSubmitEnabled(valid)
    }

    override fun onCardNumberFocused() {
        if (trackFocus) {
            trackFocus = false
            tracking.accountTracker.trackStartedEditing(
                product.funnelOf(),
                AnalyticsView.EDIT_CREDIT_CARD,
                FormField.CREDIT_CARD_NUMBER
            )
        }
    }

    override fun onCardSubmitted(cardParams: CardParams?) {
        // Each location emitted is mapped to a fresh preparation of the same card.
        cardParams?.let { cc ->
            locations.observeLocations()
                .flatMap { loc ->
                    submitCardParams(cc, loc.coordinates)
                }
                .request()
        }
        // A null `cardParams` sends no request and shows the view's default card error.
        if (cardParams == null) {
            view?.showError()
        }
    }

    private fun submitCardParams(cardParams: CardParams, location: Coordinates?): RxSingle<ConfirmStripeIntentParams> {
        // Keyboard hiding and the spinner run on subscription, so every preparation attempt starts
        // with a visible spinner.
        val observable = stripe.preparePayment(cardParams, location)
            .doOnSubscribe {
                view?.hideKeyboard()
                view?.setProgressVisible(true)
            }
            .observeOnMainSingle()
            .doOnSuccess { params ->
                // The setup intent id is the part of the client secret before "_secret_"
                trackAddCardSuccess(params.clientSecret.substringBefore("_secret_", ""))
                // Tracking runs before confirmation begins; if the client secret has no marker,
                // the tracked id is empty. The result arrives later through the callback.
                stripeFlow.confirm(params) { handlePaymentResult(it) }
            }
            .onErrorResumeNext {
                // Stripe errors are handled here and turned into a Single that never emits, so
                // `catchErrors` below does not add a second error. Other errors pass on to it.
                when (it) {
                    is StripeException -> {
                        trackCardResult(AnalyticsOutcome.FAILED, it.stripeError?.message)
                        view?.setProgressVisible(false)
                        // With authorization disabled, the message names the verification fee;
                        // otherwise the view's default card message is used.
                        if (me.isBookingAuthorizationDisabled()) {
                            view?.showError(
                                message = strings.format(R.string.paymentVerificationFailed, payments.getVerificationFee()),
                                additionalInfo = it.message
                            )
                        } else {
                            view?.showError(additionalInfo = it.message)
                        }
                        RxSingle.never()
                    }
                    else -> RxSingle.error(it)
                }
            }
        // Reached only by errors that are not Stripe errors: it hides the spinner and shows the
        // default card error.
        return observable.catchErrors {
            view?.setProgressVisible(false)
            view?.showError()
        }
    }

    private fun handlePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> viewModelScope.launch {

                trackCardResult(AnalyticsOutcome.SUCCEEDED)
                // The selected method is shown only if collection yields a non-null value; a
                // caught flow error shows the default error instead.
                payments
                    .observeSelectedPaymentMethod()
                    .catch { view?.showError() }
                    .collectIgnoringErrors(true)?.also { cardSelected ->
                        view?.showSelectedMethod(PaymentMethodSelected(cardSelected))
                    }
                // Runs only after collection returns, so the spinner stays up during the lookup.
                view?.setProgressVisible(false)
            }
            is PaymentResult.Canceled -> {
                trackCardResult(AnalyticsOutcome.CANCELED)
                view?.setProgressVisible(false)
                view?.showError()
            }
            is PaymentResult.Failed -> {
                trackCardResult(AnalyticsOutcome.FAILED, result.throwable.message)
                view?.setProgressVisible(false)
                view?.showError()
            }
        }
    }

    private fun trackAddCardSuccess(setupIntentId: String) {
        tracking.purchaseTracker.onCardAdded(
            funnel = product.funnelOf(),
            city = product.booking?.hub?.city,
            paymentEvent = PaymentEvent.ADD_CARD,
            setupIntent = setupIntentId
        )
    }

    private fun trackCardResult(resultType: AnalyticsOutcome, message: String? = null) {
        // `this` is the funnel for the whole block.
        with(product.funnelOf()) {
            val city = product.booking?.hub?.city
            // Success sends `onCardSourceAdded`; any other outcome sends `onCardSourceFailed` with
            // the message. Both paths then report the authentication result.
            if (resultType == AnalyticsOutcome.SUCCEEDED) {
                tracking.purchaseTracker.onCardSourceAdded(this, city)
            } else {
                tracking.purchaseTracker.onCardSourceFailed(funnel = this, city = city, reason = message)
            }
            tracking.purchaseTracker.onCardAuthenticationResult(
                funnel = this,
                city = city,
                resultType = resultType,
                message = message
            )
        }
    }
}
