/*
 * Builds analytics event properties and hands the finished events to an injected AnalyticsManager,
 * with methods that subclasses call. Collaborators come from the global Koin context on first use,
 * so Koin must be started before any of them is read, not before construction. Each track call
 * starts from buildProperties, applies the caller's lambda, and may wait for a location before
 * dispatch. startFlow and endFlow bracket a flow, and the UUID from startFlow is attached to
 * events built while the flow tracker returns it.
 */
package analytics

import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.config2.ConfigSource
import app.di2.AnalyticsManager
import app.dropoff.LocationSource
import app.dropoff.doOnErrorOrNotAllowed
import app.dropoff.doOnNewSingle
import payment.PaymentProvider
import app.rental4.DeepLinkHandler
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.rx.subscribeWithDisposable
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.Properties
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools
import java.math.BigDecimal
import java.util.UUID

abstract class AnalyticsTracker {

    /**
     * Each lazy resolves its dependency from GlobalContext on first access and then reuses that
     * instance; the thread-safety mode is the Koin platform default.
     */
    private val settingsLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<UserRepository>() }
    private val segmentClientLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<DeepLinkHandler>() }
    private val locationProviderLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<LocationSource>() }
    private val firebaseLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<FirebaseAnalytics>() }
    private val eventSinkLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<AnalyticsManager>() }
    private val flowTrackerLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<FlowTracker>() }
    private val configLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<ProductState>() }
    private val paymentRepositoryLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<WalletRepository>() }
    private val paymentSettingsLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<PaymentMethodRepository>() }
    private val userSessionLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<MeRepository>() }
    private val profileRepositoryLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<RentalRepository>() }
    private val configSourceLazy = lazy(KoinPlatformTools.defaultLazyMode()) { GlobalContext.get().get<ConfigSource>() }

    protected val segmentClient: DeepLinkHandler by segmentClientLazy
    protected val firebaseAnalytics: FirebaseAnalytics by firebaseLazy
    protected val locationProvider: LocationSource by locationProviderLazy
    protected val userSession: MeRepository by userSessionLazy
    protected val paymentSettings: PaymentMethodRepository by paymentSettingsLazy
    protected val configProvider: ProductState by configLazy
    protected val profileRepository: RentalRepository by profileRepositoryLazy
    protected val eventSink: AnalyticsManager by eventSinkLazy
    protected val flowTracker: FlowTracker by flowTrackerLazy
    protected val settings: UserRepository by settingsLazy
    protected val paymentRepository: WalletRepository by paymentRepositoryLazy

    /**
     * Collects the location subscriptions opened by track and trackEvent; on those paths the event
     * is dispatched from the subscription callbacks, not directly by the calling method.
     */
    private val eventQueue = CompositeDisposable()

    private fun log(message: String) {
        // No-op.
    }

    /**
     * Single point where finished events reach eventSink, used by both location paths and the
     * direct path.
     */
    private fun dispatchEvent(event: String, properties: Properties) {
        log("Event triggered: $event")
        eventSink.track(event, properties)
    }

    /**
     * The outcome event is built before markFlowEnded runs, so buildProperties still reads this
     * flow's ID; requiresLocation is false, so dispatch happens inside track, before the flow is
     * marked ended.
     */
    fun endFlow(type: AddOnFlowOutcome, properties: Properties.() -> Unit) {
        log("Flow ended: ${type.name}")
        track(eventName = type.outcomeEvent, requiresLocation = false, properties = properties)
        flowTracker.markFlowEnded(type)
    }

    /**
     * Cards map to Stripe or Adyen depending on the card setting, and PayPal maps to Braintree.
     * Wallets map to the gateway paymentRepository returns. A null receiver, or a wallet with no
     * gateway, yields null.
     */
    protected fun PaymentType?.paymentProviderName(): String? {
        return when (this) {
            is PaymentType.Card -> {
                if (paymentSettings.isStripeForCardEnabled()) PaymentProvider.Stripe.providerName
                else PaymentProvider.Adyen.providerName
            }
            PaymentType.PayPal -> PaymentProvider.Braintree.providerName
            is PaymentType.Wallet -> {
                val providerId = paymentRepository.gatewayFor(this)
                providerId?.providerName
            }
            null -> {
                null
            }
        }
    }

    /**
     * Creates a new Properties object on each call, so events built by track never share one map;
     * flows are added only for outcome types that currently have an ID, as type-to-UUID pairs.
     */
    protected fun buildProperties(): Properties = Properties().apply {
        putPhoneProperties(this)
        putUserProperties(this, settings.userId, userSession.hasPendingPayment())
        putFlows(this,
            AddOnFlowOutcome.entries.mapNotNull { type ->
                flowTracker.getFlowId(type)?.let { id -> type to id }
            }
        )

        segmentClient.applyCachedParams(this)
    }

   /**
    * Multiplies by a fixed rate from the companion object: for example, 100 with "SEK" gives 100 ×
    * 0.096729 = 9.672900. A null or unlisted code returns null rather than the unconverted amount.
    */
   fun BigDecimal.convertToEur(currencyCode: String?): BigDecimal? {
        return when (currencyCode) {
            "SEK" -> this.multiply(sekRate)
            "DKK" -> this.multiply(dkkRate)
            "GBP" -> this.multiply(gbpRate)
            "EUR" -> this.multiply(eurRate)
            "USD" -> this.multiply(usdRate)
            "INR" -> this.multiply(inrRate)
            "HUF" -> this.multiply(hufRate)
            "NOK" -> this.multiply(nokRate)
            "CHF" -> this.multiply(chfRate)
            "ISK" -> this.multiply(iskRate)
            else -> null
        }
    }

    /**
     * Stores a fresh random UUID for the type on every call; later events carry it through
     * buildProperties for as long as getFlowId returns it.
     */
    fun startFlow(type: AddOnFlowOutcome) {
        log("Flow started: ${type.name}")
        flowTracker.setFlowId(type, UUID.randomUUID())
    }

    protected fun track(
        eventName: String,
        requiresLocation: Boolean = false,
        isMarketingEvent: Boolean = false,
        isFunnelEvent: Boolean = false,
        isError: Boolean = false,
        properties: Properties.() -> Unit = {}
    ) {
        // Exceptions thrown while building properties or subscribing are printed and swallowed, so
        // a tracking failure does not propagate to the caller.
        try {
            val props = buildProperties()
            // The caller's lambda runs after the base properties are in place, so it can add keys
            // or replace base values stored under the same key.
            properties(props)
            if (requiresLocation) {
                // On a location, the event gets coordinates, accuracy and distances; on error, or
                // when location is not allowed, it gets putUserLocation() with no arguments.
                // Either way the event is still sent.
                locationProvider.observeLocations()
                    .doOnNewSingle(
                        action = { location ->
                            props.putUserLocation(location.coordinates, location.accuracy)
                            props.putDistances(location.coordinates)
                            dispatchEvent(eventName, props)
                        }
                    )
                    .doOnErrorOrNotAllowed(
                        action = {
                            props.putUserLocation()
                            dispatchEvent(eventName, props)
                        })
                    .subscribeWithDisposable(eventQueue)
            } else {
                dispatchEvent(eventName, props)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Unlike track, this sends the caller's Properties without buildProperties, so phone, user and
     * flow data are not added, and the location step writes into the caller's own object.
     */
    @Deprecated("Custom updates can cause data inconsistency")
    protected fun trackEvent(
        event: String,
        properties: Properties,
        requiresLocation: Boolean = false,
        isPriority: Boolean = false,
        isMixPanelEvent: Boolean = false,
    ) {
        try {
            if (requiresLocation) {
                locationProvider.observeLocations()
                    .doOnNewSingle(action = { location ->
                        properties.putUserLocation(location.coordinates, location.accuracy)
                        properties.putDistances(location.coordinates)
                        dispatchEvent(event, properties)
                    })
                    .doOnErrorOrNotAllowed(
                        action = {
                            properties.putUserLocation()
                            dispatchEvent(event, properties)
                        })
                    .subscribeWithDisposable(eventQueue)
            } else {
                dispatchEvent(event, properties)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fixed multipliers read by convertToEur, each giving the EUR amount for one unit of its
     * currency, so EUR itself uses 1.
     */
    private companion object {
        // Conversion rates to EUR
        private val usdRate = BigDecimal("0.862701")
        private val eurRate = BigDecimal(1)
        private val gbpRate = BigDecimal("1.11739")
        private val dkkRate = BigDecimal("0.13392")
        private val sekRate = BigDecimal("0.096729")
        private val inrRate = BigDecimal("0.012569")
        private val hufRate = BigDecimal("0.0031258")
        private val nokRate = BigDecimal("0.10512")
        private val chfRate = BigDecimal("0.8875")
        private val iskRate = BigDecimal("0.0073")
    }

}
