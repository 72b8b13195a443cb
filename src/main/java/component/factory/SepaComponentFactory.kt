/*
 * Builds and returns the SEPA payment component view model. createComponent rejects unsupported
 * method types, then gives ViewModelProvider a factory block. That block maps the configuration
 * into component params and wires up the SEPA delegate, the analytics repository, the action
 * delegate and the event handler. The returned view model is observed on the lifecycle owner, and
 * its results are forwarded to the callback. createSepaComponent converts a SepaConfiguration and
 * hands it to createComponent.
 */
package component.factory

import action.ActionDelegateProvider
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import callback.ComponentCallback
import client.ClientFactory
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.sepa.SepaConfiguration
import delegate.SepaDelegate
import events.ComponentEventHandler
import events.ObserverRepository
import handling.ActionHandlingComponent
import locale.LocaleProvider
import params.CommonParamsMapper
import params.DropInOverrideParams
import params.ParamsMapper
import provider.ComponentProvider
import reporting.AnalyticsMapper
import reporting.AnalyticsRepository
import reporting.AnalyticsRepositoryData
import reporting.AnalyticsService
import reporting.DefaultAnalyticsRepository
import sepa.PaymentComponentState
import sepa.PaymentComponentViewModel
import sepa.getSepaConfiguration
import sepa.toCheckoutConfiguration
import submit.SubmitHandler
import viewmodel.ComponentViewModels

/**
 * Passing analyticsRepository skips building the default one. dropInOverrideParams feed both the
 * param mapping and the action delegate.
 */
class SepaComponentFactory(
    private val dropInOverrideParams: DropInOverrideParams? = null,
    private val analyticsRepository: AnalyticsRepository? = null,
    private val localeProvider: LocaleProvider = LocaleProvider(),
) : ComponentProvider<PaymentComponentViewModel, SepaConfiguration, PaymentComponentState, ComponentCallback<PaymentComponentState>> {


    override fun createComponent(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: CheckoutConfiguration,
        application: Application,
        componentCallback: ComponentCallback<PaymentComponentState>,
        order: OrderRequest?,
        key: String?,
    ): PaymentComponentViewModel {
        // Throws ComponentException before any view model work, so an unsupported type never
        // reaches the store.
        checkSupported(paymentMethod)
        // The block receives a SavedStateHandle. SubmitHandler and the action delegate both get
        // this same handle, which is tied to this view model.
        val factory = ComponentViewModels.createExtras(savedStateRegistryOwner, null) { savedStateHandle ->
            val componentParams = ParamsMapper(CommonParamsMapper()).map(
                checkoutConfiguration,
                localeProvider.getLocale(application),
                dropInOverrideParams,
                null,
                checkoutConfiguration.getSepaConfiguration(),
            )
            // The default repository uses the analytics service for the environment held in
            // componentParams, so the mapping above must run first.
            val repository = analyticsRepository ?: DefaultAnalyticsRepository(
                AnalyticsRepositoryData(application, componentParams, paymentMethod),
                AnalyticsService(ClientFactory.create(componentParams.environment)),
                AnalyticsMapper(),
            )
            val sepaDelegate = SepaDelegate(
                ObserverRepository(),
                componentParams,
                paymentMethod,
                order,
                repository,
                SubmitHandler(savedStateHandle),
            )
            // The same actionDelegate goes both to the view model and to ActionHandlingComponent,
            // where it is paired with sepaDelegate.
            val actionDelegate = ActionDelegateProvider(dropInOverrideParams)
                .createDelegate(checkoutConfiguration, savedStateHandle, application)
            PaymentComponentViewModel(
                sepaDelegate,
                actionDelegate,
                ActionHandlingComponent(actionDelegate, sepaDelegate),
                ComponentEventHandler(),
            )
        }
        val provider = ViewModelProvider(viewModelStoreOwner, factory)
        // The lookup goes through ComponentViewModels.get with key, so the result can be an
        // instance already in the store rather than a newly built one.
        val viewModel = ComponentViewModels.get(provider, key, PaymentComponentViewModel::class.java)
        // Observation is tied to lifecycleOwner, and resultHandler routes each result to
        // componentCallback.
        viewModel.observe(lifecycleOwner) {
            viewModel.resultHandler.forwardResult(it, componentCallback)
        }
        return viewModel
    }

    /**
     * Entry point for a SEPA-only configuration. It is turned into a CheckoutConfiguration so that
     * both paths share one build.
     */
    override fun createSepaComponent(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        configuration: SepaConfiguration,
        application: Application,
        componentCallback: ComponentCallback<PaymentComponentState>,
        order: OrderRequest?,
        key: String?,
    ): PaymentComponentViewModel = createComponent(
        savedStateRegistryOwner,
        viewModelStoreOwner,
        lifecycleOwner,
        paymentMethod,
        configuration.toCheckoutConfiguration(),
        application,
        componentCallback,
        order,
        key
    )

    /**
     * Public so callers can check a method before calling createComponent, which would otherwise
     * throw.
     */
    fun isPaymentMethodSupported(paymentMethod: PaymentMethod): Boolean =
        PaymentComponentViewModel.SUPPORTED_PAYMENT_TYPES.contains(paymentMethod.type)

    private fun checkSupported(paymentMethod: PaymentMethod) {
        if (!isPaymentMethodSupported(paymentMethod)) {
            throw ComponentException("Unsupported payment method ${paymentMethod.type}")
        }
    }


}
