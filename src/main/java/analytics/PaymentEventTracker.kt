/*
 * Sends payment-related analytics events. Each public method names one event and fills its
 * properties through the inherited put* helpers inside a track block. Hub-based methods derive
 * city and live-activity account status from the hub. City-only methods use the shorter account
 * overload. The add-payment-method methods instead read the current booking and membership plan
 * from configProvider and close the ADD_PAYMENT_METHOD flow. An error message stored through
 * onAddPaymentMethodMessage is only reported if it is set before onPaymentMethodAdded runs.
 */
package analytics

import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Hub
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * Adds no state of its own; every method relies on the repositories, providers and flowTracker
 * inherited from AnalyticsTracker.
 */
class PaymentEventTracker: AnalyticsTracker() {
    /**
     * The view property is always CHANGE_PAYMENT, whichever button event is passed, so this only
     * suits clicks on that screen.
     */
    fun trackFunnelEvent(event: ButtonClick, funnel: Funnel, hub: Hub? = null, numberOfVehicles: Int? = null) {
        track(event.label) {
            putCityProperties(this, hub?.city)
            // When hub is null, both the city and the account id passed here are null, so city,
            // account and hub properties all receive null inputs.
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
            putHubProperties(this, hub, numberOfVehicles)
            putViewProperties(this, AnalyticsView.CHANGE_PAYMENT)
        }
    }

    fun onChangePayment(funnel: Funnel, view: AnalyticsView, hub: Hub? = null, numberOfVehicles: Int? = null) {
        // The event name comes from the dialog enum's description, not a button label; the caller
        // supplies the view instead of it being fixed.
        track(DialogEvent.CHANGE_PAYMENT.description) {
            putViewProperties(this, view)
            putCityProperties(this, hub?.city)
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
            putHubProperties(this, hub, numberOfVehicles)
        }
    }

    /**
     * Records only view and funnel, with no city, account or hub data.
     */
    fun onDismiss(funnel: Funnel, view: AnalyticsView) {
        track(ButtonClick.DISMISS.label) {
            putViewProperties(this, view)
            putFunnel(this, funnel)
        }
    }

    fun onCardAuthenticationRequired(
        funnel: Funnel,
        city: City?,
        cardAction: PaymentEvent,
        setupIntentId: String? = null,
        paymentIntentId: String? = null
    ) {
        track("Card Authentication Required") {
            putFunnel(this, funnel)
            putCityProperties(this, city)
            putAccountProperties(this, city)
            // The label is lowercased, so the stored card_action value does not depend on the enum
            // label's casing.
            put("card_action", cardAction.label.lowercase())
            // The intent ids are added only when present, so a missing id leaves the key out
            // rather than sending null.
            if (setupIntentId != null) {
                put("setup_intent_id", setupIntentId)
            }
            if (paymentIntentId != null) {
                put("payment_intent_id", paymentIntentId)
            }
        }
    }

    fun onCardSourceAdded(funnel: Funnel, city: City?) {
        track("Added Payment Card Payment Source") {
            putCityProperties(this, city)
            putAccountProperties(this, city)
            putFunnel(this, funnel)
        }
    }

    fun onCardSourceFailed(reason: String?, funnel: Funnel, city: City?) {
        track("Failed to Add Payment Card Payment Source") {
            // The reason is put even when null, unlike the optional intent ids in the other card
            // events.
            put("reason", reason)
            putCityProperties(this, city)
            putAccountProperties(this, city)
            putFunnel(this, funnel)
        }
    }

    fun onCardAuthenticationResult(
        funnel: Funnel,
        city: City?,
        resultType: Outcome,
        message: String?
    ) {
        track("Card Authentication Result") {
            putFunnel(this, funnel)
            putCityProperties(this, city)
            putAccountProperties(this, city)
            // The outcome's value is lowercased before it is stored; the message key is omitted
            // when message is null.
            put("result_type", resultType.value.lowercase())
            if (message != null) {
                put("message", message)
            }
        }
    }

    fun onPaypalSourceAdded(funnel: Funnel, hub: Hub?) {
        track("Added Paypal Payment Source") {
            putCityProperties(this, hub?.city)
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
        }
    }

    fun onPaypalSourceFailed(funnel: Funnel, hub: Hub?) {
        track("Failed to Add Paypal Payment Source") {
            putCityProperties(this, hub?.city)
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
        }
    }

    fun onPaypalVerificationFailed(funnel: Funnel, hub: Hub?) {
        track(DialogEvent.PAYPAL_VERIFICATION_FAILED.description) {
            putCityProperties(this, hub?.city)
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
            // The fixed verification-failed view is attached here.
            putViewProperties(this, AnalyticsView.PAYPAL_VERIFICATION_FAILED)
        }
    }

    fun onPaypalVerificationRetryFailed(funnel: Funnel, hub: Hub?) {
        // Sends the same event name as onPaypalVerificationFailed but without view properties, so
        // the two calls differ only by whether the view is present.
        track(DialogEvent.PAYPAL_VERIFICATION_FAILED.description) {
            putCityProperties(this, hub?.city)
            putAccountProperties(this, hub?.city, profileRepository.isLiveActivityAccount(hub?.accountId))
            putFunnel(this, funnel)
        }
    }

    fun onDeletePaymentFailed(errorMessage: String?) {
        track("Failed To Delete Payment Method") {
            // Whatever string the caller passes, or null, is stored under the error-code key.
            put("delete_payment_error_code", errorMessage)
        }
    }

    fun onAddPaymentMethodFailed(selectedPaymentType: PaymentType?) {
        // Unlike the funnel-based events, this passes a second argument to track and takes funnel
        // and context from configProvider rather than from parameters.
        track("Adding Payment Method Failed", true) {
            // paymentProviderName() is called on a nullable PaymentType without a safe call, so it
            // is an extension that accepts a null receiver.
            putPaymentMethod(this, selectedPaymentType, selectedPaymentType.paymentProviderName())
            putWalletProperties(this, paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)
            putFunnel(this, funnelOf(configProvider))
            // The booking and membership-plan blocks are independent; either, both or neither may
            // add properties, depending on which the provider currently holds.
            configProvider.booking?.let {
                putCityProperties(this, it.hub.city)
                putAccountProperties(this, it.hub.city, profileRepository.isLiveActivityAccount(it.hub.accountId))
                putEvleRixProperties(this, it.evleRix)
                putHubProperties(this, it.hub, it.numberOfVehicles)
                putVehicleType(this, it.vehicleType)
            }
            configProvider.membershipPlan?.let {plan ->
                putMembershipPlanProperties(this, plan)
                putMembershipPaymentOption(this, plan.selectedPaymentOption)
            }
        }

        // Ends the add-payment-method flow as unsuccessful after the event is tracked; any message
        // stored by onAddPaymentMethodMessage is not passed here.
        endFlow(AddOnFlowOutcome.ADD_PAYMENT_METHOD) {
            putSuccessStatus(this, false)
        }
    }

    fun onAddPaymentMethodMessage(message: String?) {
        // Stores the message in flowTracker under the ADD_PAYMENT_METHOD outcome;
        // onPaymentMethodAdded reads it back when it ends the flow.
        flowTracker.setErrorMessage(AddOnFlowOutcome.ADD_PAYMENT_METHOD, message)
    }

    fun onPaymentMethodAdded(selectedPaymentType: PaymentType?) {
        // Builds the same properties as onAddPaymentMethodFailed, under the success event name.
        track("Added Payment Method", true) {
            putPaymentMethod(this, selectedPaymentType, selectedPaymentType.paymentProviderName())
            putWalletProperties(this, paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)

            putFunnel(this, funnelOf(configProvider))
            configProvider.booking?.let {
                putCityProperties(this, it.hub.city)
                putAccountProperties(this, it.hub.city, profileRepository.isLiveActivityAccount(it.hub.accountId))
                putEvleRixProperties(this, it.evleRix)
                putHubProperties(this, it.hub, it.numberOfVehicles)
                putVehicleType(this, it.vehicleType)
            }
            configProvider.membershipPlan?.let {plan ->
                putMembershipPlanProperties(this, plan)
                putMembershipPaymentOption(this, plan.selectedPaymentOption)
            }
        }

        endFlow(AddOnFlowOutcome.ADD_PAYMENT_METHOD) {
            // Success is reported together with the message, if any, stored earlier by
            // onAddPaymentMethodMessage.
            putSuccessStatus(this, true, flowTracker.getErrorMessage(AddOnFlowOutcome.ADD_PAYMENT_METHOD))
        }
    }

    /**
     * Builds the same context properties as the add-method events but does not call endFlow, so
     * the flow stays open.
     */
    fun onPaymentMethodGooglePay(selectedPaymentType: PaymentType) {
        track(ButtonClick.GOOGLE_PAY.label) {
            putPaymentMethod(this, selectedPaymentType, selectedPaymentType.paymentProviderName())
            putWalletProperties(this, paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)

            putFunnel(this, funnelOf(configProvider))
            configProvider.booking?.let {
                putCityProperties(this, it.hub.city)
                putAccountProperties(this, it.hub.city, profileRepository.isLiveActivityAccount(it.hub.accountId))
                putEvleRixProperties(this, it.evleRix)
                putHubProperties(this, it.hub, it.numberOfVehicles)
                putVehicleType(this, it.vehicleType)
            }
            configProvider.membershipPlan?.let {plan ->
                putMembershipPlanProperties(this, plan)
                putMembershipPaymentOption(this, plan.selectedPaymentOption)
            }
        }

    }

    fun onPaymentMethodChangeRequested(selectedPaymentType: PaymentType, isSwitching: Boolean, useGooglePay: Boolean) {
        track("Requested Payment Method Change", true) {
            putPaymentMethod(this, selectedPaymentType, selectedPaymentType.paymentProviderName())
            putWalletProperties(this, paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)

            putFunnel(this, funnelOf(configProvider))
            configProvider.booking?.let {
                putCityProperties(this, it.hub.city)
                putAccountProperties(this, it.hub.city, profileRepository.isLiveActivityAccount(it.hub.accountId))
                putEvleRixProperties(this, it.evleRix)
                putHubProperties(this, it.hub, it.numberOfVehicles)
                putVehicleType(this, it.vehicleType)
            }
            configProvider.membershipPlan?.let {plan ->
                putMembershipPlanProperties(this, plan)
                putMembershipPaymentOption(this, plan.selectedPaymentOption)
            }
            // Beyond the shared context, two caller flags are added; useGooglePay is stored under
            // the card-service-provider key.
            put("payment_method_is_switching", isSwitching)
            put("payment_method_uses_card_service_provider", useGooglePay)
        }
    }

    fun onPaymentMethodDeleted() {
        // Tracked with no properties at all.
        track("Deleted Payment Method")
    }

    /**
     * Follows onCardAuthenticationRequired but carries only an optional setup intent id, added
     * only when it is non-null.
     */
    fun onCardAdded(funnel: Funnel, city: City?, paymentEvent: PaymentEvent, setupIntent: String? = null) {
        track("Card Added") {
            putFunnel(this, funnel)
            putCityProperties(this, city)
            putAccountProperties(this, city)
            put("card_action", paymentEvent.label.lowercase())
            if (setupIntent != null) {
                put("setup_intent_id", setupIntent)
            }
        }
    }
}
