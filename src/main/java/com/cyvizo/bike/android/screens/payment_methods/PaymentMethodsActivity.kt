/*
 * Hosts the payment method picker and reports the chosen method back to whatever started this
 * activity for a result. It sets the par_payment_methods layout and ties the toolbar to the title
 * label and scroll view. It also hooks up whichever close or back button the layout has. A
 * selection returns RESULT_OK with the method under the "PAYMENT_METHOD" extra; back returns
 * RESULT_CANCELED, and each exit has its own animation.
 */
package com.cyvizo.bike.android.screens.payment_methods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import bike.donkey.core.extensions.get
import bike.donkey.core.extensions.onClick
import bike.donkey.model.R
import bike.donkey.views.toolbar.setupToolbar
import app.core2.BaseActivity
import com.cyvizo.bike.android.R as AppR
import bike.donkey.views.R as ViewsR

internal class PaymentMethodsActivity : BaseActivity(), PaymentMethodsListener {

    //region [====== Lifecycle ======]

    override fun initContent(savedInstanceState: Bundle?) {

        setContentView(AppR.layout.par_payment_methods)

        setupToolbar(get(R.string.payment_methods_title), findViewById<TextView>(AppR.id.titleLabel),
                     findViewById<NestedScrollView>(AppR.id.scroll))

        // The layout may hold any of three buttons; the elvis chain takes the first that exists,
        // and if none is found no click handler is set.
        val closeBtn = findViewById<ImageButton>(ViewsR.id.closeHomeBtn)
                ?: findViewById<ImageButton>(ViewsR.id.backHomeBtn)
                ?: findViewById<ImageButton>(ViewsR.id.backHomeLightBtn)
        closeBtn?.run { onClick { onBackPressed() } }

    }

    //endregion

    //region [====== PaymentMethodsListener ======]

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // This is the same "PAYMENT_METHOD" key that PaymentMethodsFragment reads from the add
        // screens it starts.
        finishWithResult(Activity.RESULT_OK,
                         Intent().withExtra("PAYMENT_METHOD" to paymentMethod))
        // Called after finish, this sets the exit animation: the picker slides down while the
        // screen beneath holds still.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom)
    }

    //endregion

    override fun onDismissed() {
    }

    /**
     * Overridden without calling super so the caller always gets an explicit RESULT_CANCELED and a
     * sideways exit.
     */
    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED)
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    private fun finishWithResult(resultCode: Int, resultIntent: Intent? = null) {
        // setResult has to run before finish, or the caller would not receive the result.
        setResult(resultCode, resultIntent)
        finish()
    }

}
