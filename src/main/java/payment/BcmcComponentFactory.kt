/*
 * Builds a BcmcComponent and obtains it through a ViewModelProvider, then relays its events to the
 * caller's callback. The first create overload only converts its configuration and delegates to
 * the second. The second rejects unsupported payment methods, then supplies a factory whose lambda
 * wires the checkout, storage, flow, analytics and drop-in pieces around the SavedStateHandle it
 * receives. Event relaying is attached after the component is obtained, bound to the given
 * lifecycle owner.
 */
package payment

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import bcmc.BcmcComponent
import bcmc.toCheckoutConfiguration
import callback.ComponentCallback
import checkout.Checkout
import com.adyen.checkout.bcmc.BcmcConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.ComponentException
import core.ComponentEventRelay
import core.UiState
import dropin.DropInHandler
import engine.PaymentComponentCore
import engine.TrackerFactory
import factories.ClientFactories
import factories.EventFactories
import flow.FlowClient
import flow.FlowStore
import funds.FundsSource
import funds.FundsStore
import handler.ComponentStateHolder
import locale.LocaleProvider
import mapper.CheckoutCreator
import params.DropInOverrideParams
import params.ParamsMapper
import provider.ComponentProvider
import repository.AnalyticsDataSource
import repository.AnalyticsMapper
import repository.AnalyticsRepository
import repository.AnalyticsRepositoryImpl
import repository.AnalyticsTracker
import repository.GatewayClient
import repository.PaymentConfigStore
import state.ComponentState
import storage.PaymentRepository
import storage.StorageFactory
import support.Formatter
import support.SavedStateHolder
import viewmodel.create
import viewmodel.createFactory

/**
 * dropInOverrideParams is passed both to CheckoutCreator and to DropInHandler. When
 * analyticsRepository is non-null it replaces the default analytics stack. localeProvider resolves
 * the locale from the application.
 */
class BcmcComponentFactory(
    private val dropInOverrideParams: DropInOverrideParams? = null,
    private val analyticsRepository: AnalyticsRepository? = null,
    private val localeProvider: LocaleProvider = LocaleProvider(),
) : ComponentProvider<BcmcComponent, BcmcConfiguration, ComponentState, ComponentCallback<ComponentState>> {

    override fun create(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        configuration: BcmcConfiguration,
        application: Application,
        componentCallback: ComponentCallback<ComponentState>,
        order: OrderRequest?,
        key: String?,
    ): BcmcComponent {
        // All checks and wiring live in the CheckoutConfiguration overload, so this overload only
        // converts its configuration with toCheckoutConfiguration and forwards every other
        // argument unchanged.
        return create(
            savedStateRegistryOwner = savedStateRegistryOwner,
            viewModelStoreOwner = viewModelStoreOwner,
            lifecycleOwner = lifecycleOwner,
            paymentMethod = paymentMethod,
            checkoutConfiguration = configuration.toCheckoutConfiguration(),
            application = application,
            componentCallback = componentCallback,
            order = order,
            key = key,
        )
    }

    override fun create(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: CheckoutConfiguration,
        application: Application,
        componentCallback: ComponentCallback<ComponentState>,
        order: OrderRequest?,
        key: String?,
    ): BcmcComponent {
        // Runs before any factory or ViewModel exists. A method whose type is not in
        // SUPPORTED_TYPES throws ComponentException("Unsupported payment method <type>") with
        // nothing built.
        paymentMethod.requireSupported()

        // The init lambda gets the SavedStateHandle and builds every collaborator itself, so each
        // created component has its own graph rather than sharing instances with others.
        val factory: AbstractSavedStateViewModelFactory =
            createFactory(
                savedStateRegistryOwner,
                null,
                init@{ savedStateHandle ->
                    val create: Checkout =
                        CheckoutCreator(ParamsMapper()).create(
                            checkoutConfiguration,
                            localeProvider.getLocale(application),
                            dropInOverrideParams,
                            null,
                            paymentMethod,
                        )

                    // One PaymentRepository is shared by PaymentConfigStore, FundsSource and
                    // FlowStore, so all three work against the same storage for this environment.
                    // Default analytics instead use a separate local repository.
                    val pollRepository: PaymentRepository =
                        StorageFactory.createRepository(create.environment)
                    val repository = PaymentConfigStore(pollRepository)
                    val gateway = GatewayClient(repository)
                    val statusPoller = TrackerFactory()
                    // The same actions instance goes to FlowClient and to PaymentComponentCore.
                    // Replacing it in one place but not the other would split them.
                    val actions = ClientFactories.default()
                    val events = EventFactories.default()
                    val paymentStore = FundsStore(FundsSource(pollRepository))
                    val flow = FlowClient(actions, FlowStore(pollRepository))
                    // An injected repository always takes precedence. The default is built only
                    // when none was passed, from a tracker bound to application, checkout and
                    // payment method, a local data source and a mapper.
                    val analyticsRepo = analyticsRepository
                        ?: AnalyticsRepositoryImpl(
                            AnalyticsTracker(
                                application,
                                create,
                                paymentMethod,
                            ),
                            AnalyticsDataSource(
                                StorageFactory.createLocalRepository(
                                    create.environment,
                                ),
                            ),
                            AnalyticsMapper(),
                        )
                    // paymentStore reaches the core twice, once directly and once through
                    // Formatter. The drop-in component is created from the same configuration and
                    // savedStateHandle, and ComponentStateHolder combines it with the core.
                    return@init PaymentComponentCore(
                        UiState(),
                        gateway,
                        create,
                        paymentMethod,
                        order,
                        analyticsRepo,
                        paymentStore,
                        flow,
                        statusPoller,
                        actions,
                        events,
                        SavedStateHolder(savedStateHandle),
                        Formatter(paymentStore, create.locale),
                    ).let { paymentCore ->
                        DropInHandler(dropInOverrideParams)
                            .create(
                                checkoutConfiguration,
                                savedStateHandle,
                                application,
                            )
                            .let { dropInComponent ->
                                BcmcComponent(
                                    paymentCore,
                                    dropInComponent,
                                    ComponentStateHolder(
                                        dropInComponent,
                                        paymentCore,
                                    ),
                                    ComponentEventRelay(),
                                )
                            }
                    }
                },
            )

        // The ViewModelProvider is bound to viewModelStoreOwner and this factory, and the
        // component is looked up under key, which may be null.
        return create(
            ViewModelProvider(viewModelStoreOwner, factory),
            key,
            BcmcComponent::class.java,
        ).apply {
            // Relaying is attached to the returned component and scoped to lifecycleOwner. Each
            // event is passed to eventHandler.forward together with componentCallback.
            relayEvents(lifecycleOwner) {
                eventHandler.forward(it, componentCallback)
            }
        }
    }

    /**
     * Guard used by create. It delegates to isSupported, so both accept the same set of types.
     */
    private fun PaymentMethod.requireSupported() {
        if (!isSupported(this)) {
            throw ComponentException("Unsupported payment method $type")
        }
    }

    /**
     * Support is decided only by whether the method's type string is in
     * BcmcComponent.SUPPORTED_TYPES.
     */
    override fun isSupported(paymentMethod: PaymentMethod): Boolean =
        BcmcComponent.SUPPORTED_TYPES.contains(paymentMethod.type)
}
