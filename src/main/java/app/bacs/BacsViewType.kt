/*
 * Lists the two Bacs screens with their button labels, and points both at BacsViewFactory for
 * building their views.
 */
package app.bacs

import app.ui.view.EventType
import app.ui.view.FooterBinding2
import com.adyen.checkout.bacs.R

enum class BacsViewType(override val buttonTextResId: Int) : EventType {
    INPUT(R.string.bacs_continue),
    CONFIRMATION(R.string.bacs_confirm_and_pay);

    override fun getFactory(): FooterBinding2 = BacsViewFactory
}
