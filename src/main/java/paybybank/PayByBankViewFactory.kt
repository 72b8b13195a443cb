/*
 * Builds the pay-by-bank view. It accepts only PayByBankViewType and throws
 * IllegalArgumentException for any other view type.
 */
package paybybank

import android.content.Context
import views.PayByBankView
import ui.TrackedElement
import ui.ViewFactory
import ui.ViewType

object PayByBankViewFactory : ViewFactory {

    override fun createView(viewType: ViewType, context: Context): TrackedElement {
        if (viewType != PayByBankViewType) {
            throw IllegalArgumentException("Unsupported view type")
        }
        return PayByBankView(context)
    }
}
