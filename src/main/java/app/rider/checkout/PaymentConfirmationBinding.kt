/*
 * Looks up each view of the checkout layout once, while the binding is being built, and keeps it
 * as a typed property for the view implementation. The companion's inflate builds the layout
 * detached, attaches it only on request and then calls bind. bind wraps an already-inflated root.
 * Both go through the private constructor, so a root that lacks a listed ID fails when the binding
 * is created, not when the view is first used.
 */
package app.rider.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import bike.donkey.core.android.widgets.HTMLTextView
import com.cyvizo.bike.android.R

/** The views of R.layout.fragment_payment_confirmation, the checkout step of the pay flow. */
class PaymentConfirmationBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Property initialisers run in declaration order during construction. requireViewById throws
     * when the root has no view with the ID, so a layout lacking any of these views makes bind
     * throw.
     */
    val planText: TextView = rootView.requireViewById<TextView>(R.id.confirmPlanText)
    val priceText: TextView = rootView.requireViewById<TextView>(R.id.confirmPriceText)
    val freeRidesText: TextView = rootView.requireViewById<TextView>(R.id.confirmFreeRidesText)
    val costText: TextView = rootView.requireViewById<TextView>(R.id.confirmCostText)
    val reservationCheck: CheckBox = rootView.requireViewById<CheckBox>(R.id.confirmReservationCheck)
    val discountButton: Button = rootView.requireViewById<Button>(R.id.confirmDiscountButton)
    val discountInput: EditText = rootView.requireViewById<EditText>(R.id.confirmDiscountInput)
    val discountText: TextView = rootView.requireViewById<TextView>(R.id.confirmDiscountText)
    val paymentMethodButton: Button = rootView.requireViewById<Button>(R.id.confirmPaymentMethodButton)
    val walletText: TextView = rootView.requireViewById<TextView>(R.id.confirmWalletText)
    val lostVehicleCheck: CheckBox = rootView.requireViewById<CheckBox>(R.id.confirmLostVehicleCheck)
    val termsCheck: CheckBox = rootView.requireViewById<CheckBox>(R.id.confirmTermsCheck)
    val legalText: HTMLTextView = rootView.requireViewById<HTMLTextView>(R.id.confirmLegalText)
    val progress: ProgressBar = rootView.requireViewById<ProgressBar>(R.id.confirmProgress)
    val submitButton: Button = rootView.requireViewById<Button>(R.id.confirmSubmitButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PaymentConfirmationBinding {
            // Inflating with attachToParent false still lets the parent supply layout parameters.
            // With a null parent, the safe call below skips attaching.
            val root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(rootView: View): PaymentConfirmationBinding = PaymentConfirmationBinding(rootView as LinearLayout)
    }
}
