/*
 * Screen for entering and saving a payment card. onInitialize binds the card input and buttons,
 * and sends validity changes, field edits, submit and close to a presenter obtained through Koin.
 * The presenter calls back through setSubmitEnabled, setProgressVisible, showError, setSubtitle
 * and showSelectedMethod. The only mutable state is hideErrorTask, the pending auto-hide for the
 * error label.
 */
package com.cyvizo.bike.android.screens.payment.add.card

import com.cyvizo.bike.android.screens.payment.add.card.CardScreen.AddCardView
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyvizo.bike.android.R
import app.ui.binding.PaymentCardBinding
import app.extras.extrasOf
import app.screen.PaymentMethodSelected
import app.dialogs.dismissDialog
import app.dialogs.showProgressDialogRes
import app.view.ext.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CardView : AddCardView() {
    /**
     * The most recently posted hide runnable, kept so a later showError can cancel it; null until
     * the first error is shown.
     */
    private var hideErrorTask: Runnable? = null

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = PaymentCardBinding.inflate(layoutInflater),
            presenter = getViewModel<CardScreen.CardPresenter>(),
            onLayoutBound = { with(it) {
                cardInput.apply {
                    postalCodeEnabled = false
                    // Each field gets its own watcher instance, but all of them make the same
                    // presenter call.
                    setCardNumberTextWatcher(getTextWatcher())
                    setExpiryDateTextWatcher(getTextWatcher())
                    setCvcNumberTextWatcher(getTextWatcher())

                    // The second callback argument is ignored; only the overall validity flag
                    // reaches the presenter.
                    setCardValidCallback { valid, _ -> presenter?.onValidityChanged(valid) }
                }

                saveCardBtn.setThrottledClickListener {
                    // cardParams is read when the click happens, so it reflects the input's
                    // current contents.
                    presenter?.onCardSubmitted(cardInput.cardParams)
                }

                closeBtn.setThrottledClickListener {
                    presenter?.closeScreen()
                }
            } },
            state = savedInstanceState,
        )
    }

    // Notifies the presenter after every edit of a card input field
    private fun getTextWatcher() =
        object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) = Unit

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) = Unit

            override fun afterTextChanged(p0: Editable?) {
                presenter?.onCardNumberFocused()
            }
        }

    override fun setSubmitEnabled(enable: Boolean) =
        updateUi {
            saveCardBtn.isEnabled = enable
        }

    override fun setProgressVisible(show: Boolean) {
        // Dismissing first keeps repeated show=true calls from stacking dialogs, and makes
        // show=false only close the dialog.
        dismissDialog()
        if (show) {
            showProgressDialogRes(R.string.loading)
        }
    }

    override fun showError(
        message: String?,
        additionalInfo: String?,
    ) = updateUi {
        cardErrorLabel.text = message
        // For example, message "Declined" with additionalInfo "expired" shows "Declined
        // (expired)". A null message with non-null info shows only the parenthesised part.
        if (additionalInfo != null) cardErrorLabel.append(" ($additionalInfo)")
        cardErrorLabel.visibility = View.VISIBLE
        // The label hides itself 5000 ms after the latest call; an earlier pending hide is cancelled.
        hideErrorTask?.let { cardErrorLabel.removeCallbacks(it) }
        val task = Runnable { cardErrorLabel.visibility = View.GONE }
        hideErrorTask = task
        cardErrorLabel.postDelayed(task, 5000)
    }

    // The added method goes back to the opener under "PAYMENT_METHOD" with result code 1.
    override fun showSelectedMethod(selected: PaymentMethodSelected) =
        finishWithResult(1, selected.paymentMethod.extrasOf("PAYMENT_METHOD"))

    override fun setSubtitle(text: String?) =
        updateUi {
            authorizationInfoLabel.setHtmlText(text)
            // Null, empty or whitespace-only text hides the label; any other text shows it.
            authorizationInfoLabel.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
}
