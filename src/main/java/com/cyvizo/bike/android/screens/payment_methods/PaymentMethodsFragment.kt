/*
 * Shows the list of payment methods, driven by a PaymentMethodsPresenter that calls back into the
 * show methods to switch between loader, error and list. Picking a type of method to add starts
 * the card, PayPal or iDEAL screen under request code 16. A RESULT_OK from that screen is handed
 * to the presenter along with its "PAYMENT_METHOD" extra; any other result tells the listener the
 * flow was dismissed. Only the most recent alert is kept, in the dialog field.
 */
package com.cyvizo.bike.android.screens.payment_methods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.view.ext.format
import bike.donkey.core.extensions.get
import bike.donkey.core.extensions.onClick
import bike.donkey.model.PaymentType
import bike.donkey.model.R
import bike.donkey.views.alert
import bike.donkey.views.runWhenReady
import com.cyvizo.bike.android.screens.payment_add.card.CardView
import com.cyvizo.bike.android.screens.payment_add.ideal.IDealActivity
import com.cyvizo.bike.android.screens.payment_add.paypal.PayPalActivity
import kotlinx.android.synthetic.main.par_payment_methods_content.*
import com.cyvizo.bike.android.R as AppR

internal class PaymentMethodsFragment : PaymentMethodsBaseFragment() {

    //region [====== Lifecycle ======]

    override fun onCreateContent(savedInstanceState: Bundle?) {
        attach(AppR.layout.par_payment_methods_content,
               create(null, PaymentMethodsPresenter::class, null), {

                   // Retry and list selection are forwarded to the presenter, which decides what
                   // to show next.
                   tryAgainBtn.onClick { presenter()?.retry() }

                   paymentMethods.setOnPaymentSelectListener { presenter()?.selectMethod(it) }
               })
    }

    override fun onViewReady() {
        runWhenReady {
            // Once the fragment is ready it navigates to the current screen and finishes this step
            // with a sideways transition.
            navigate(currentScreen(), 5)
                    .finishStep()
                    .transition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
    }

    //endregion

    //region [====== Standard callbacks ======]

    override fun onPaymentTypeSelected(type: PaymentType) {
        // CARD, PAYPAL and IDEAL share request code 16 so onActivityResult treats their results
        // alike; any other type is ignored.
        when (type) {
            PaymentType.CARD -> {
                startForResult(createDestination(CardView::class), 16)
                        .transition(R.anim.slide_in_from_bottom, R.anim.hold)
            }
            PaymentType.PAYPAL -> {
                startForResult(createDestination(PayPalActivity::class), 16)
                        .transition(R.anim.hold, R.anim.hold)
            }
            PaymentType.IDEAL -> {
                startForResult(createDestination(IDealActivity::class), 16)
                        .transition(R.anim.slide_in_from_bottom, R.anim.hold)
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 16 reaches the presenter; every other combination, including
        // a cancelled add, calls onDismissed on the listener.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // When data is null the presenter receives a null method.
            presenter()?.onAddResult(resultCode, data?.getParcelableExtra("PAYMENT_METHOD"))
        } else {
            listener()?.onDismissed()
        }
    }

    //endregion

    //region [====== Custom callbacks ======]

    override fun setTitleVisible(shouldShow: Boolean) {
        title.isVisible = shouldShow
    }

    override fun showLoading() {
        // Hides both the error view and the list so only the spinner is visible.
        loader.isVisible = true
        errorView.isVisible = false
        paymentMethods.isVisible = false
    }

    override fun showMethods(methods: List<PaymentMethod>) {
        loader.isVisible = false
        paymentMethods.isVisible = true
        paymentMethods.setData(methods)
    }

    override fun showError(message: String?) {
        // A null message leaves the label empty.
        errorLabel.text = message
        loader.isVisible = false
        errorView.isVisible = true
        paymentMethods.isVisible = false
    }

    override fun showMembershipPaymentDialog(method: PaymentMethod) {
        // Any earlier dialog is dismissed before the field is replaced, so two alerts never stay
        // open at once.
        dialog?.dismiss()
        dialog = alert(
                get(R.string.membership_payment_dialog_title),
                format(R.string.membership_payment_dialog_message, method.displayName(true)),
                get(R.string.button_got_it)) {
            // The method is confirmed only when the button is pressed; the presenter continues
            // from there.
            presenter()?.confirmMethod(method)
        }
    }

    override fun showNonEuroError(callback: (() -> Unit)?) {
        dialog?.dismiss()
        dialog = alert(
                get(R.string.ideal_noneuro_error_dialog_title),
                get(R.string.ideal_noneuro_error_dialog_text),
                get(R.string.button_got_it)) { callback?.invoke() }
    }
    //endregion

    private var dialog: AlertDialog? = null

    companion object Factory {
        fun create() = PaymentMethodsFragment()
    }

}
