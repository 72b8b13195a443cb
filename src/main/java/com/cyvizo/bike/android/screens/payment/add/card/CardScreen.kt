/*
 * Defines the add-card screen's contract: a `Navigator` extension opens `CardView` with a slide
 * transition and routes its result code and extras to a callback. It also declares the abstract
 * presenter and view that `AddCardPresenter` and its activity implement.
 */
package com.cyvizo.bike.android.screens.payment.add.card

import app.core2.startActivityWithCallbacks
import mvp.BaseDeepLinkActivity
import app.core2.Navigator
import app.extras.Extras
import app.screen.PaymentMethodSelected
import app.ui.binding.PaymentCardBinding
import app.view.ext.getStringOrEmpty
import com.cyvizo.bike.android.R
import com.stripe.android.model.CardParams
import mvp.BaseScreenFragment

object CardScreen {
    private const val tag = "card"

    fun Navigator.attachCardView(onResult: (Int, Extras?) -> Unit) {
        startActivityWithCallbacks(intentTo(CardView::class), onResult)
            .overrideTransition(R.anim.slide_in_from_right_short, R.anim.slide_out_to_right_short)
    }

    abstract class CardPresenter : BaseScreenFragment<AddCardView>() {
        abstract fun onValidityChanged(valid: Boolean)

        abstract fun onCardNumberFocused()

        abstract fun onCardSubmitted(cardParams: CardParams?)
    }

    abstract class AddCardView : BaseDeepLinkActivity<AddCardView, CardPresenter, PaymentCardBinding>() {
        abstract fun setSubmitEnabled(enable: Boolean)

        abstract fun setProgressVisible(show: Boolean)

        /**
         * A call with no arguments shows the card-error string resource with no extra detail,
         * which is how the presenter signals generic failures.
         */
        abstract fun showError(message: String? = getStringOrEmpty(R.string.paymentCardError), additionalInfo: String? = null)

        abstract fun setSubtitle(text: String?)

        abstract fun showSelectedMethod(selected: PaymentMethodSelected)
    }
}
