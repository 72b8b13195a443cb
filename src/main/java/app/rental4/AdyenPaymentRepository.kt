/*
 * Wraps the Adyen payment backend calls for card payments, wallet top-ups tied to an offer, and
 * Drop-in sessions, turning service results into Drop-in results, checkout sessions or raw call
 * results. Every backend call passes the stored authorization id, and most also pass the default
 * locale string. Failed calls are reported through the account tracker before they are returned.
 * Authorized payment references are kept in the auth store, as is the Klarna country code, which
 * is attached only to Klarna requests. Drop-in sessions are built in two steps: first the backend
 * session call, then the Adyen SDK session provider, whose error result is rethrown and turned
 * into a failure.
 */
package app.rental4

import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.device.AnalyticsTracker
import app.donkey.state.Country
import app.dropoff.LocationSource
import app.network.result.CallResult
import app.network.result.fromNullable
import app.network.result.toResult
import app.payment.adyen.WalletFlow
import app.payment.adyen.isAuthorized
import com.adyen.checkout.sessions.core.CheckoutSession
import com.adyen.checkout.sessions.core.CheckoutSessionResult as SessionStartResult
import com.adyen.checkout.sessions.core.CheckoutSessionProvider as SessionStarter
import app.storage2.AuthStore
import bike.donkey.core.android.location.errors.LocationNotAllowedError
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.networking.errors.AdyenError
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.UnknownError
import bike.donkey.core.android.networking.model.AdyenResponse
import bike.donkey.core.android.networking.requests.AdyenBpwRequest
import bike.donkey.core.android.networking.requests.AdyenBpwSessionRequest
import bike.donkey.core.android.networking.requests.AdyenCardRequest
import bike.donkey.core.android.networking.requests.BrowserInfo
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.sessions.core.SessionModel
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import java.util.Locale
import networking.api.AdyenService
import org.json.JSONObject

class AdyenPaymentRepository(
    private val session: AuthStore,
    private val service: AdyenService,
    private val locations: LocationSource,
    private val appConfig: ConfigSource,
    private val deviceProvider: AnalyticsTracker,
    private val tracking: AnalyticsTrackers
) {

    /**
     * Returns the value saved by setSessionValue; sendBpwPayment and startDropInSession send it
     * only for Klarna payments.
     */
    fun getCountryCode(): String? = session.getKlarnaCountryCode()

    /**
     * Each code in the comma-separated config value is uppercased into a Locale with the device
     * language, so the display name is in that language. The last Country value is true when a
     * device locale has that country. Example: "de,at,de" yields DE and AT once each, and DE is
     * flagged if a device locale is de_DE.
     */
    fun getSupportedCountries(): List<Country> {
        val usersCountryCodes = deviceProvider.locales.map { it.country }
        return appConfig.getString2("klarna_pay_supported_countries").split(',')
            .distinct()
            .map { Locale(deviceProvider.language, it.uppercase()) }
            .map { Country(it.country, it.displayCountry, usersCountryCodes.contains(it.country)) }
    }

    fun setSessionValue(value: String) {
        session.saveKlarnaCountryCode(value)
    }

    /**
     * Only a finished, authorized result is stored as the reference; failures are tracked first
     * and then mapped to DropInServiceResult.
     */
    suspend fun submitActionDetails(actionComponent: JSONObject): DropInServiceResult {
        // Makes the same backend call as fetchActionDetails, but also stores the reference and
        // maps the result for Drop-in.
        val result = service.actionDetails(
            session.getAuthorizationId(),
            Locale.getDefault().toString(),
            actionComponent
        )
        if (result is CallResult.Fail) {
            tracking.accountTracker.trackApiError(result.error.message, result.error.statusCode)
        }
        // The reference is saved before mapping, so an authorized finish is persisted even though
        // the caller only receives Finished.
        saveResultReference(result)
        return result.toDropInResult()
    }

    /**
     * Raw variant: failures are tracked, but no reference is stored and no Drop-in mapping is
     * done, which leaves both to the caller.
     */
    suspend fun fetchActionDetails(actionComponent: JSONObject): CallResult<AdyenResponse> {
        val result = service.actionDetails(
            session.getAuthorizationId(),
            Locale.getDefault().toString(),
            actionComponent
        )
        if (result is CallResult.Fail) {
            tracking.accountTracker.trackApiError(result.error.message, result.error.statusCode)
        }
        return result
    }

    suspend fun fetchPaymentMethods(): CallResult<List<PaymentMethod>> {
        return when (val result = service.paymentMethods(
            session.getAuthorizationId(),
            Locale.getDefault().toString()
        )) {
            is CallResult.Success -> {
                // Each entry is deserialized with the Adyen PaymentMethod serializer, and no
                // exception from it is caught here.
                val paymentMethods = result.data.map { PaymentMethod.SERIALIZER.deserialize(it) }
                paymentMethods.fromNullable()
            }
            is CallResult.Fail -> result
        }
    }

    suspend fun fetchPaymentMethodsForWallet(
        coordinates: Coordinates?,
        type: PaymentType.Wallet
    ): CallResult<List<PaymentMethod>> {
        // Aliases are the Adyen type strings that belong to this wallet; only methods whose type
        // is in this set are kept.
        val walletPaymentTypes = type.aliases
        // Null coordinates are passed as null, so the backend is asked without a position.
        return when (val result = service.walletPaymentMethods(
            session.getAuthorizationId(),
            Locale.getDefault().toString(),
            coordinates?.asString
        )) {
            is CallResult.Success -> {
                val paymentMethods = result.data.map { PaymentMethod.SERIALIZER.deserialize(it) }
                    .filter { it.type in walletPaymentTypes }
                paymentMethods.fromNullable()
            }
            is CallResult.Fail -> result
        }
    }

    // Stores the reference of a payment that finished without a further action and was authorized
    private fun saveResultReference(response: CallResult<AdyenResponse>) {
        // A failed call, a result that still needs an action, or a non-authorized result code all
        // leave the stored reference unchanged.
        if (response !is CallResult.Success) return
        if (response.data.action != null) return
        val paymentStatus = WalletFlow.fromValue(response.data.resultCode)
        // takeIf gives null when the status is not authorized, and the elvis then returns without
        // saving.
        val adyenReference = response.data.reference
            .takeIf { paymentStatus.isAuthorized() }
            ?: return
        session.saveAdyenReference(adyenReference)
    }

    private fun CallResult<AdyenResponse>.toDropInResult(): DropInServiceResult {
        val action = data?.action
        // Failures map to Error with the message, the last flag being true for any error that is not
        // an AdyenError.
        return if (this is CallResult.Fail) {
            DropInServiceResult.Error(
                null,
                error.message,
                error !is AdyenError
            )
        } else if (this is CallResult.Success && action != null) {
            // A success that carries an action is deserialized into an Adyen Action, so Drop-in
            // performs that step next instead of finishing.
            DropInServiceResult.Action(Action.SERIALIZER.deserialize(action))
        } else {
            // A success without an action maps to Finished; a missing result code becomes an empty
            // string.
            DropInServiceResult.Finished(data?.resultCode.orEmpty())
        }
    }

    /**
     * With an offer, a wallet top-up payment is sent. Without one, a card payment for the initial
     * fee is made, and its raw result is mapped here. The card path stores no reference.
     */
    suspend fun processPayment(
        offer: Wallet.Offer?,
        redirectUrl: String,
        userAgent: String,
        paymentMethod: JSONObject
    ): DropInServiceResult = if (offer != null) {
        sendBpwPayment(offer, redirectUrl, userAgent, paymentMethod)
    } else {
        payWithCard(redirectUrl, userAgent, paymentMethod).toDropInResult()
    }

    private suspend fun sendBpwPayment(
        offer: Wallet.Offer,
        redirectUrl: String,
        userAgent: String,
        data: JSONObject
    ): DropInServiceResult {
        // The method type from the Drop-in JSON decides whether the Klarna country code is sent.
        // org.json throws JSONException when the key is absent.
        val adyenMethod = data["type"]
        val request = AdyenBpwRequest(
            offerId = offer.id,
            returnUrl = redirectUrl,
            details = data.apply { EventProperties.logPaymentMethod(this) },
            browserInfo = BrowserInfo(userAgent, Locale.getDefault().language),
            shopperLocale = Locale.getDefault().toString(),
            minTopUpAmount = offer.minAmount.toPlainString(),
            countryCode = getCountryCode().takeIf { adyenMethod in PaymentType.Klarna.aliases }
        )

        val result = service.bpwPayment(session.getAuthorizationId(), request)
        if (result is CallResult.Fail) {
            tracking.accountTracker.trackApiError(result.error.message, result.error.statusCode)
        }
        saveResultReference(result)
        return result.toDropInResult()
    }

    suspend fun payWithCard(
        redirectUrl: String,
        userAgent: String,
        paymentMethod: JSONObject
    ): CallResult<AdyenResponse> {
        // The coordinates are read once and reused for the fee lookup and the card request; they
        // are null when none are available.
        val location = locations.getCoordinates()?.asString
        val result: CallResult<AdyenResponse> = service.initialFee(
            session.getAuthorizationId(),
            location
        ).runCatching {
            when (this) {
                is CallResult.Success -> data.let {
                    service.cardPayment(
                        session.getAuthorizationId(),
                        AdyenCardRequest(
                            returnUrl = redirectUrl,
                            details = paymentMethod,
                            browserInfo = BrowserInfo(userAgent, Locale.getDefault().language),
                            amount = it.amount,
                            currency = it.currency,
                            location = location
                        )
                    ).getOrThrow().fromNullable()
                }
                is CallResult.Fail -> this
            }
        }
            .getOrElse { e ->
                CallResult.Fail(
                    error = e as? Error
                        ?: UnknownError()
                )
            }
        // Tracking runs once, after both steps, so fee failures, card failures and caught
        // exceptions are all reported here.
        if (result is CallResult.Fail) {
            tracking.accountTracker.trackApiError(result.error.message, result.error.statusCode)
        }
        return result
    }

    suspend fun startDropInSession(
        type: PaymentType.Wallet,
        returnUrl: String,
        userAgent: String,
        offer: Wallet.Offer,
        configuration: DropInConfiguration
    ): CallResult<CheckoutSession> {
        // The aliases become allowedPaymentMethods, which limits the session to this wallet's
        // methods. The Klarna check here compares the type itself, while sendBpwPayment checks
        // alias membership.
        val adyenTypes = type.aliases.toList()
        val response = service.createBpwSession(
            session.getAuthorizationId(),
            AdyenBpwSessionRequest(
                offerId = offer.id,
                returnUrl = returnUrl,
                allowedPaymentMethods = adyenTypes,
                browserInfo = BrowserInfo(userAgent, Locale.getDefault().language),
                shopperLocale = Locale.getDefault().toString(),
                minTopUpAmount = offer.minAmount.toPlainString(),
                countryCode = getCountryCode().takeIf { type == PaymentType.Klarna }
            )
        )
        if (response is CallResult.Fail) {
            tracking.accountTracker.trackApiError(response.error.message, response.error.statusCode)
        }
        if (response is CallResult.Success) {
            // Unlike saveResultReference, the reference is stored as soon as the backend session
            // exists, before any payment is authorized.
            session.saveAdyenReference(response.data.reference)
        }
        // The backend session id and data are passed to the Adyen SDK session provider; a backend
        // failure skips the SDK call.
        val sessionResult: CallResult<SessionStartResult> = when (response) {
            is CallResult.Success -> SessionStarter.createSession(
                SessionModel(response.data.id, response.data.data),
                configuration
            ).fromNullable()
            is CallResult.Fail -> response
        }
        // An SDK error result is rethrown so that runCatching turns it into a Fail, keeping it if
        // it is an Error and otherwise using UnknownError.
        return runCatching {
            when (sessionResult) {
                is CallResult.Success -> when (val payloadResponse = sessionResult.data) {
                    is SessionStartResult.Error -> throw payloadResponse.exception
                    is SessionStartResult.Success -> payloadResponse.checkoutSession.fromNullable()
                }
                is CallResult.Fail -> sessionResult
            }
        }.getOrElse { CallResult.Fail(error = it as? Error ?: UnknownError()) }
    }

    suspend fun prepareDropInSession(
        returnUrl: String,
        configuration: DropInConfiguration,
        useGooglePay: Boolean,
    ): Result<CheckoutSession> {
        // Only a fresh location update is accepted; any other update ends with
        // LocationNotAllowedError before any backend call is made.
        val location = locations.fetchCurrentLocation()
            as? LocationUpdate.New
            ?: return Result.failure(LocationNotAllowedError)
        val sessionResult = service.createWalletSession(
            session.getAuthorizationId(),
            location.coordinates.asString,
            returnUrl,
            Locale.getDefault().toString()
        )
        if (sessionResult is CallResult.Fail) {
            tracking.accountTracker.trackApiError(sessionResult.error.message, sessionResult.error.statusCode)
        }
        // getOrElse with return exits at once with the backend failure as a Result.failure.
        val sessionResponse = sessionResult.toResult()
            .getOrElse { return Result.failure(it) }
        val adyenPayResponse = SessionModel(
            sessionResponse.id,
            sessionResponse.data
        ).let {
            SessionStarter.createSession(it, configuration)
        }.runCatching {
            when (this) {
                is SessionStartResult.Error -> throw this.exception
                is SessionStartResult.Success -> this.checkoutSession
            }
        }
        // Only a successful session is adjusted; the payment methods response is changed in place
        // on the session object that is returned, so Drop-in shows the reduced list.
        if (adyenPayResponse.isSuccess) {
            adyenPayResponse.getOrThrow().sessionSetupResponse.paymentMethodsApiResponse?.let {
                // Without Google Pay only card ("scheme") methods are kept; stored methods are always cleared
                if (!useGooglePay) {
                    it.paymentMethods = it.paymentMethods?.filter { payment -> payment.type == "scheme" }
                }
                it.storedPaymentMethods = null
            }
        }
        return adyenPayResponse
    }
}
