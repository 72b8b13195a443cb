/*
 * Drives adding PayPal as a payment method. On creation it shows a wait dialog and asks the view
 * to start the billing agreement. When the view hands back a nonce and device data, it waits for a
 * location, submits all three to the payment repository and posts SelectedResult on success. On
 * failure it logs analytics, stores the nonce, and shows either the verification-fee dialog or a
 * retry dialog, depending on the booking-authorization flag. onRetry resubmits using values stored
 * in the repository.
 */
package com.cyvizo.bike.android.screens.payment.add.paypal

import android.os.Bundle
import app.dropoff.LocationSource
import app.screens.FailedResult
import app.screens.SelectedResult
import app.screens.postResult
import resources.StringResolver
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.funnelOf
import bike.donkey.core.model.Coordinates
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import app.dialogs.showGenericErrorDialog
import app.rx.observeOnMainSingle
import app.view.ext.sanitize
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import io.reactivex.rxjava3.core.Single

class PayPalPresenterImpl(
    private val product: ProductState,
    private val payments: PaymentMethodRepository,
    private val me: MeRepository,
    private val locations: LocationSource,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : PayPalModule.PayPalPresenter() {

    override fun onCreate(state: Bundle?) {
        view?.apply {
            showLoading(true)
            // The description is filled with the verification-fee text only when booking
            // authorization is disabled. Otherwise null is passed.
            requestBillingAgreement(
                if (me.isBookingAuthorizationDisabled()) {
                    strings.getString(R.string.verification_message, payments.getVerificationFee()).sanitize()
                } else {
                    null
                }
            )
        }
    }

    override fun onNonceReceived(nonce: String?, deviceData: String) {
        // The submission waits for the location source and carries its coordinates along, so a
        // payment is built for each emitted location.
        locations.observeLocations()
            .flatMap { buildPaymentFlow(nonce, deviceData, it.coordinates) }
            .request()
    }

    override fun dismissClick() {
        tracking.purchaseTracker.onDismiss(funnelOf(product), AnalyticsView.PAYPAL_VERIFICATION_FAILED)
        view?.postResult(FailedResult)
    }

    override fun onRetry() {
        // Resubmits using the stored PayPal client token as the nonce, together with the stored
        // device data. If either is null, it falls back to the non-retry error dialog.
        tracking.purchaseTracker.onPaypalVerificationFailed(funnelOf(product), product.booking?.hub)
        val token = payments.getPayPalClientToken()
        val deviceData = payments.getDeviceData()
        when {
            token != null && deviceData != null -> onNonceReceived(token, deviceData)
            else -> updateErrorState(false)
        }
    }

    /**
     * e is sent as the nonce and f as the device data. A null e shows the non-retry error and
     * returns a Single that never emits. The flow then waits on the user's dialog choice instead
     * of finishing.
     */
    private fun buildPaymentFlow(
        e: String?,
        f: String,
        location: Coordinates?
    ): Single<PaymentMethod> = when (e) {
        null -> {
            updateErrorState(false)
            Single.never()
        }
        else -> payments.submitPayPalPayment(e, f, location)
            .doOnSubscribe {
                view?.apply {
                    showLoading(false)
                    showProgress(true)
                }
            }
            .observeOnMainSingle()
            .doOnEvent { _, _ -> view?.showProgress(false) }
            .doOnSuccess {
                tracking.purchaseTracker.onPaypalSourceAdded(funnelOf(product), product.booking?.hub)
                view?.postResult(SelectedResult(it))
            }
            .catchErrors {
                tracking.purchaseTracker.onPaypalSourceFailed(funnelOf(product), product.booking?.hub)
                e?.let { payments.savePayPalNonce(it, f) }
                when {
                    // With authorization disabled, the fee message is joined to the error's own
                    // message, and dismissing the dialog posts FailedResult. Otherwise the
                    // retry-capable error dialog is shown.
                    me.isBookingAuthorizationDisabled() -> view?.apply {
                        showGenericErrorDialog(
                            message = strings.getString(
                                R.string.booking_requires_payment_method_primary,
                                payments.getVerificationFee()
                            ) + " ${it.message}",
                            dismissAction = this@PayPalPresenterImpl::dismissClick
                        )
                    }
                    else -> {
                        updateErrorState(true)
                    }
                }
            }
    }

    /**
     * Every error path goes through here, so retry-failed analytics is logged on each one before
     * the matching dialog is shown.
     */
    private fun updateErrorState(withRetry: Boolean) {
        tracking.purchaseTracker.onPaypalVerificationRetryFailed(funnelOf(product), product.booking?.hub)
        view?.showError(withRetry)
    }
}
