/*
 * Turns card details into Stripe confirmation parameters and records which card the user picked.
 * preparePayment runs two requests in parallel: it creates a Stripe payment method on the IO
 * scheduler and fetches an intent from the backend. It then merges their results into
 * payment-intent or setup-intent parameters. The isBookingAuthorizationDisabled flag picks the
 * intent type both when fetching and when merging. createPaymentMethod leaves the card as a
 * pending card.payment, and onPaymentMethodSelected later moves it into the session or clears it.
 */
package app.rental4

import networking.api.PaymentApiService
import bike.donkey.core.android.model.PendingIntent
import bike.donkey.core.android.networking.requests.PaymentIntentRequest
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.DonkeyStripeIntent
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmStripeIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import app.view.ext.format
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.donkey.state.toCardPayment
import app.di2.StripeConfig
import schedulers.AppSchedulers
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CheckoutStore
import app.storage2.PaymentStore
import java.util.Calendar

class PaymentRepository(
    private val booking: CheckoutStore,
    private val card: PaymentStore,
    private val session: AuthStore,
    private val me: BookingStateStore,
    private val stripe: StripeConfig,
    private val service: PaymentApiService
) {

    /**
     * A non-null id is stored on the booking and the pending card is saved to the session. A null
     * id only drops the pending card. If no card is pending, savePayment receives null.
     */
    fun onPaymentMethodSelected(paymentMethodId: String?) {
        paymentMethodId?.apply {
            booking.paymentMethodId = this
            // Moves the pending card payment, stamped with the selection time, into the session
            session.savePayment(card.payment?.copy(
                selectedAsDefaultAt = Calendar.getInstance().time.format())
                ?.also { card.payment = null })
        }
        if (paymentMethodId == null) card.payment = null
    }

    /**
     * Uses the session's authorization id, as the intent fetches below do.
     */
    fun fetchPendingIntent(): Single<PendingIntent> =
        service.fetchPendingIntent(session.getAuthorizationId())

    fun preparePayment(cardParams: CardParams, currentLocation: Coordinates?): Single<ConfirmStripeIntentParams> =
        Single.zip(createPaymentMethod(cardParams), fetchStripeIntent(currentLocation), createParams())

    /**
     * The pending card is stored when preparePayment is called, before anything subscribes. It
     * stays in place even if the Stripe call later fails.
     */
    private fun createPaymentMethod(params: CardParams): Single<String> {
        val cardPaymentMethodCreateParams = PaymentMethodCreateParams.createCard(params)
        card.payment = params.toCardPayment()
        // The Stripe call blocks, so it is wrapped in fromCallable and moved to the IO scheduler.
        // A payment method without an id fails the Single through the non-null assertion.
        return Single.fromCallable { stripe.createStripe().createPaymentMethodSynchronous(cardPaymentMethodCreateParams) }
            .subscribeOn(AppSchedulers.io())
            .map { paymentMethod -> paymentMethod.id!! }
    }

    /**
     * With authorization disabled, a payment intent is created and carries the location string,
     * which may be null. Otherwise an existing setup intent is fetched.
     */
    private fun fetchStripeIntent(location: Coordinates?): Single<DonkeyStripeIntent> = if (me.isBookingAuthorizationDisabled) {
        service.createPaymentIntent(session.getAuthorizationId(), PaymentIntentRequest(location?.asString))
    } else {
        service.fetchSetupIntent(session.getAuthorizationId())
    }

    /**
     * Runs once both zipped sources succeed. It reads the flag again at that moment to choose
     * between payment confirmation and setup confirmation.
     */
    private fun createParams(): BiFunction<String, DonkeyStripeIntent, ConfirmStripeIntentParams> =
        BiFunction { id, intent: DonkeyStripeIntent ->
            if (me.isBookingAuthorizationDisabled) {
                ConfirmPaymentIntentParams.createWithPaymentMethodId(
                    paymentMethodId = id,
                    clientSecret = intent.clientSecret ?: ""
                )
            } else {
                ConfirmSetupIntentParams.create(
                    paymentMethodId = id,
                    clientSecret = intent.clientSecret ?: ""
                )
            }
        }
}
