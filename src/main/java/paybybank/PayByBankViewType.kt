/*
 * Singleton view type whose factory creates the pay-by-bank view.
 */
package paybybank

import ui.ViewFactory
import ui.ViewType

object PayByBankViewType : ViewType {

    override val viewFactory: ViewFactory = PayByBankViewFactory
}
