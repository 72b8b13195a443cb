/*
 * Collects card details from a Stripe card input, hands them to CardPresenter, and then runs the
 * Stripe confirmation the presenter asks for. Edits to the number, expiry or CVC fields call
 * onCardDataChanged, and validity changes call onCardValidChange; the presenter answers through
 * setSaveEnabled. Save passes cardParams to onSaveCardSelected. Confirmation uses
 * confirmSetupIntent or confirmPayment by params type, and its outcome returns through
 * onActivityResult to onAuthorizationResult. Card errors appear in a label that hides itself five
 * seconds later.
 */
package com.cyvizo.bike.android.screens.payment_add.card

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.view.ext.clicks
import bike.donkey.core.text.messageOf
import bike.donkey.mvp.injection.resolvePresenter
import app.dialogs.dismissDialog
import app.view.ext.stringOf
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.common.messages.showToast
import com.cyvizo.bike.android.views.ProgressOverlay
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmStripeIntentParams
import kotlinx.android.synthetic.main.activity_creditcard.*

class CardView : BaseCardActivity() {

    // One shared runnable, so a newer error can cancel the pending hide of an older one.
    private val hideCardErrorTask = Runnable {
        cardErrorLabel?.visibility = View.GONE
    }

    // Each card field gets its own watcher from cardWatcher(), and the invalidFields list from the
    // validity callback is ignored.
    override fun onCreateContent(savedInstanceState: Bundle?) {
        view(
            contentView = R.layout.activity_creditcard,
            t = resolvePresenter(null, CardPresenter::class, null),
            additionalState = {
                cardInput.setPostalCodeEnabled(false)
                cardInput.setCardNumberTextWatcher(cardWatcher())
                cardInput.setExpiryDateTextWatcher(cardWatcher())
                cardInput.setCvcNumberTextWatcher(cardWatcher())
                cardInput.setCardValidCallback { isValid, invalidFields ->
                    presenter?.onCardValidChange(isValid)
                }

                saveCardBtn.clicks {
                    presenter?.onSaveCardSelected(cardInput.cardParams)
                }
                closeBtn.clicks {
                    presenter?.popTool()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its code; resultCode is not passed, so the presenter
        // relies on requestCode and data alone.
        presenter?.onAuthorizationResult(requestCode, data)
    }

    override fun confirmPayment(confirmStripeIntentParams: ConfirmStripeIntentParams) {
        ProgressOverlay(this)
        val stripe = Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY")

        // Params of any other ConfirmStripeIntentParams subtype match neither branch, and nothing
        // is confirmed.
        when (confirmStripeIntentParams) {
            is ConfirmSetupIntentParams -> stripe.apply {
                confirmSetupIntent(this@CardView, confirmStripeIntentParams)
            }
            is ConfirmPaymentIntentParams -> stripe.apply {
                confirmPayment(this@CardView, confirmStripeIntentParams)
            }
        }
    }

    override fun setSaveEnabled(enable: Boolean) {
        saveCardBtn.isEnabled = enable
    }

    override fun showSavedMessage() {
        showToast(0)
    }

    override fun setLoading(show: Boolean) {
        // Any open dialog is dismissed first, so false only hides it and true replaces it with the
        // saving-card dialog.
        dismissDialog()
        if (show) showProgressDialog(messageOf(stringOf(bike.donkey.model.R.string.saving_card)))
    }

    override fun showCardError(message: String, additionalInfo: String?) {
        cardErrorLabel.text = message

        // For example, message "Declined" with info "expired" shows "Declined (expired)".
        additionalInfo?.run { cardErrorLabel.append(" (${additionalInfo})") }

        cardErrorLabel.visibility = View.VISIBLE
        // Removing the pending task before posting restarts the 5000 ms timer, so an error shown 4
        // s after another still stays a full 5 s.
        cardErrorLabel.removeCallbacks(hideCardErrorTask)
        cardErrorLabel.postDelayed(hideCardErrorTask, 5000)
    }

    override fun showAuthorizationInfo(info: String?) {
        authorizationInfoLabel.setHtml(info)
        // Null, empty or blank info hides the label, though setHtml still receives it.
        authorizationInfoLabel.visibility = if (info.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun cardWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            presenter?.onCardDataChanged()
        }

        // Only afterTextChanged reports changes; the other two callbacks do nothing.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

}
