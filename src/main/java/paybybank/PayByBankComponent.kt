/*
 * Runs a pay-by-bank payment: updateState edits a shared PayByBankInput in place, and each edit
 * rebuilds the output data (the selected issuer plus the issuer list filtered by the query). From
 * that output it builds a ComponentState and pushes it into resultFlow. submit and the submit
 * handler use the latest state, and initialize connects the handler to resultFlow and starts
 * analytics setup in the caller's scope. When the payment method lists no issuers, construction
 * submits a state with no issuer straight away instead of asking for the issuer view.
 */
package paybybank

import issuer.DimensProvider
import ui.ComponentAction
import ui.ComponentError
import ui.SubmitHandler
import ui.ViewType
import componentstate.ComponentState
import androidx.lifecycle.LifecycleOwner
import logging.LogLevel
import app.core.Logger
import app.paybybank.PayByBankInput
import app.paybybank.PayByBankOutputData
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayByBankPaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import observer.ComponentResult
import observer.ObserverRepository
import analytics.AnalyticsRepository
import params.ComponentParams

class PayByBankComponent(
    private val observerRepository: ObserverRepository,
    private val paymentMethod: PaymentMethod,
    private val order: OrderRequest?,
    override val componentParams: ComponentParams,
    private val analyticsRepository: AnalyticsRepository,
    private val submitHandler: SubmitHandler<ComponentState>,
) : PayByBankComponentContract {

    /**
     * Declared before outputMutable because createOutputData reads it during property
     * initialisation, and moving it below would make that read fail.
     */
    private val paymentState = PayByBankInput()
    private val outputMutable = MutableStateFlow(createOutputData())
    override val outputFlow: Flow<PayByBankOutputData> = outputMutable
    /**
     * Taken once at construction, so later updateState calls change outputFlow but never this
     * property.
     */
    val outputData: PayByBankOutputData = outputMutable.value

    /**
     * Starts from the construction-time output and is replaced on every refreshOutput, and also by
     * the init block when there are no issuers.
     */
    private val resultMutable = MutableStateFlow(createComponentState(outputData))
    val resultFlow: Flow<ComponentState> = resultMutable
    /**
     * Set to PayByBankViewType only when the payment method's issuers list has entries, and stays
     * null otherwise.
     */
    private val issuerMutable = MutableStateFlow<ViewType?>(null)

    override val issuerFlow: Flow<ViewType?> = issuerMutable
    val submitFlow = submitHandler.submitFlow
    override val exceptionFlow: Flow<ComponentError> = submitHandler.errorFlow
    override val actionFlow: Flow<ComponentAction> = submitHandler.actionFlow

    init {
        // A null or empty issuers list skips selection: the state built from null output has no
        // issuer id and counts as valid, and it is submitted immediately.
        if (paymentMethod.issuers.isNullOrEmpty()) {
            val result = defaultPaymentResult()
            resultMutable.value = result
            submitHandler.submit(result)
        } else {
            issuerMutable.value = PayByBankViewType
        }
    }

    private fun defaultPaymentResult(): ComponentState = createComponentState(null)

    override val paymentType: String
        get() = paymentMethod.type ?: "unknown"

    /**
     * The lambda mutates the shared input directly, and refreshOutput then republishes both the
     * output and the state from it.
     */
    override fun updateState(update: (PayByBankInput) -> Unit) {
        update(paymentState)
        refreshOutput()
    }

    private fun filterIssuers(): List<DimensProvider> {
        // Matches a case-insensitive substring of the label, so the query "bank" keeps "First
        // Bank" and "BANKX" but drops "Credit Union". A null query returns the full list.
        return paymentState.query?.let { query ->
            issuerItems.filter { it.label.contains(query, ignoreCase = true) }
        } ?: issuerItems
    }

    private fun mapInputDetails(inputDetails: List<com.adyen.checkout.components.core.InputDetail>?): List<DimensProvider> {
        // Flattens the items of every input detail and drops any item lacking an id or a name, so
        // a null details list yields an empty list.
        return inputDetails.orEmpty()
            .flatMap { it.items.orEmpty() }
            .mapNotNull { item ->
                val id = item.id
                val name = item.name
                if (id != null && name != null) {
                    DimensProvider(
                        id = id,
                        label = name,
                        dimens = componentParams.dimens,
                    )
                } else {
                    null
                }
            }
    }

    private fun mapIssuers(issuers: List<com.adyen.checkout.components.core.Issuer>): List<DimensProvider> {
        // Disabled issuers and issuers missing an id or a name are dropped, so the result can be
        // shorter than the input.
        return issuers.mapNotNull { issuer ->
            val id = issuer.id
            val name = issuer.name
            if (issuer.disabled || id == null || name == null) {
                null
            } else {
                DimensProvider(
                    id = id,
                    label = name,
                    dimens = componentParams.dimens,
                )
            }
        }
    }

    override fun submit() {
        // Submits the most recent state, which reflects the last updateState or publishOutput
        // call.
        submitHandler.submit(resultMutable.value)
    }

    private fun refreshOutput() {
        val output = createOutputData()
        outputMutable.value = output
        // The same output object feeds both flows, so the issuer id in the state matches the
        // selection in outputFlow.
        publishOutput(output)
    }

    override fun initialize(coroutineScope: CoroutineScope) {
        submitHandler.initialize(coroutineScope, resultFlow)
        // Analytics setup runs as a coroutine in the given scope, so this method returns before
        // setup finishes.
        setupAnalytics(coroutineScope)
    }

    override fun refresh() {
        refreshObserver()
    }

    override fun observeResult(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        callback: (ComponentResult<ComponentState>) -> Unit,
    ) {
        observerRepository.observe(
            paymentResult = resultFlow,
            details = null,
            submit = submitFlow,
            lifecycleOwner = lifecycleOwner,
            coroutineScope = coroutineScope,
            callback = callback,
        )
    }

    /**
     * Recomputed on every read. A non-null issuers list, even an empty one, is used instead of
     * details, and only a null list falls back to mapInputDetails.
     */
    override val issuerItems: List<DimensProvider>
        get() = paymentMethod.issuers
            ?.let(::mapIssuers)
            ?: mapInputDetails(paymentMethod.details)

    private fun setupAnalytics(coroutineScope: CoroutineScope) {
        val level = LogLevel.VERBOSE
        // The tag string and the log call are built only when verbose logging is enabled.
        if (Logger.logger.isLoggable(level)) {
            val fullClassName = PayByBankComponent::class.java.name
            // Tag is the simple name of the outer class
            val className = fullClassName.substringBefore('$').substringAfterLast('.')
            // For example, "paybybank.PayByBankComponent" gives the class name
            // "PayByBankComponent" and the tag "CO.PayByBankComponent". The full name is used only
            // if the simple name comes out empty.
            val tag = "CO." + if (className.isNotEmpty()) className.removeSuffix("Kt") else fullClassName
            Logger.logger.log(level, tag, "setupAnalytics", null)
        }
        coroutineScope.launch {
            analyticsRepository.setup()
        }
    }

    /**
     * With null output the state carries no issuer and is valid; otherwise validity follows
     * hasSelectedIssuer. isReady is always true, and the session id is read at the moment the
     * state is built.
     */
    private fun createComponentState(outputData: PayByBankOutputData?): ComponentState {
        return ComponentState(
            data = PaymentComponentData(
                paymentMethod = PayByBankPaymentMethod(
                    type = paymentType,
                    checkoutAttemptId = analyticsRepository.sessionId,
                    issuer = outputData?.selectedIssuer?.id,
                ),
                orderRequest = order,
                amount = componentParams.amount,
            ),
            isInputValid = outputData?.hasSelectedIssuer ?: true,
            isReady = true,
        )
    }

    private fun createOutputData(): PayByBankOutputData {
        return PayByBankOutputData(
            selectedIssuer = paymentState.selectedIssuer,
            issuerItems = filterIssuers(),
        )
    }

    /**
     * Replaces the current state with one built from the given output without changing outputFlow.
     */
    fun publishOutput(outputData: PayByBankOutputData) {
        resultMutable.value = createComponentState(outputData)
    }

    fun refreshObserver() {
        observerRepository.refresh()
    }
}
