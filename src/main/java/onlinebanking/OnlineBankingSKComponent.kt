/*
 * Payment component for the "onlineBanking_SK" method that adds no behaviour of its own. All four
 * collaborators are passed unchanged to BaseComponent, typed on OnlineBankingSKPaymentMethod and
 * OnlineBankingSKComponentState.
 */
package onlinebanking

import com.adyen.checkout.components.core.paymentmethod.OnlineBankingSKPaymentMethod
import component.BaseComponent
import delegate.PaymentDelegate
import action.GenericActionDelegate
import handling.ActionHandlingComponent
import event.ComponentEventHandler
import actionconfig.ActionConfiguration

class OnlineBankingSKComponent(
    delegate: PaymentDelegate<OnlineBankingSKPaymentMethod, OnlineBankingSKComponentState>,
    genericActionDelegate: GenericActionDelegate,
    actionHandlingComponent: ActionHandlingComponent,
    componentEventHandler: ComponentEventHandler<OnlineBankingSKComponentState>,
) : BaseComponent<
    OnlineBankingSKPaymentMethod,
    OnlineBankingSKComponentState>(
    delegate,
    genericActionDelegate,
    actionHandlingComponent,
    componentEventHandler,
) {

    companion object {
        @JvmField
        val paymentMethodTypes: List<String> = listOf("onlineBanking_SK")

        @JvmField
        val defaultConfig: ActionConfiguration = ActionConfiguration()
    }
}
