/*
 * Shows a list of payment method entries in a RecyclerView that installs and owns its own adapter,
 * and reports taps through a single handler. Callers push a new list with setData, which replaces
 * the adapter's items and redraws every row; getData reads the same list back. Each row is bound
 * by the view holder. The holder picks one of two looks depending on whether the item carries a
 * payment, and forwards taps to clickHandler only for items whose method type is enabled.
 */
package com.cyvizo.bike.android.screens.payment_methods

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.extensions.dimension
import app.view.ext.inflate
import app.view.ext.localized
import bike.donkey.core.extensions.onClick
import com.cyvizo.bike.android.R

class PaymentMethodsRecyclerView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Two-argument form used for inflation from XML; it passes 0 as the default style attribute to
     * the primary constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private companion object

    /**
     * Starts as a no-op, so taps that arrive before registerClickHandler is called are dropped.
     */
    var clickHandler: (PaymentMethodItem) -> Unit = {}

    fun registerClickHandler(handler: (PaymentMethodItem) -> Unit) {
        clickHandler = handler
    }

    init {
        adapter = PaymentMethodsAdapter()
    }

    /**
     * Relies on the adapter still being the PaymentMethodsAdapter installed in init; with any
     * other adapter the cast throws, and setData has the same dependency.
     */
    fun getData(): List<PaymentMethodItem> {
        return (adapter as PaymentMethodsAdapter).items
    }

    fun setData(value: List<PaymentMethodItem>) {
        (adapter as PaymentMethodsAdapter).items = value
    }

    inner class PaymentMethodsAdapter : RecyclerView.Adapter<PaymentMethodsViewHolder>() {

        var items: List<PaymentMethodItem> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows, even when the new list equals the old one,
                // because no per-item diff is computed.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
            val view = parent.inflate(R.layout.list_item_payment_method)
            return PaymentMethodsViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
            holder.bind(items[position])
        }

    }

    inner class PaymentMethodsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(paymentMethod: PaymentMethodItem) {
            // The listener is set again on each bind, so its closure refers to the item this
            // recycled holder now shows rather than the one it showed before.
            view.onClick {
                if (paymentMethod.methodType.isEnabled) {
                    clickHandler(paymentMethod)
                }
            }

            val logo = view.findViewById<ImageView>(R.id.logo)
            logo.setImageResource(paymentMethod.imageResource)

            val name = view.findViewById<TextView>(R.id.name)
            name.text = paymentMethod.label()

            // Both branches below set the same radio, label, background and elevation properties,
            // because a recycled row keeps whatever the previous item left on its views.
            val selectedPayment = paymentMethod.payment
            if (selectedPayment != null) {
                val radioButton = view.findViewById<RadioButton>(R.id.radio)
                radioButton.isChecked = true
                radioButton.alpha = 1f

                val paymentMethodLabel = view.findViewById<TextView>(R.id.label)
                // The update label is shown only when the attached payment's own type is enabled.
                // With no payment, the add label below is always shown.
                paymentMethodLabel.visibility = if (selectedPayment.type.isEnabled) View.VISIBLE else View.GONE
                paymentMethodLabel.text = bike.donkey.model.R.string.payment_method_label_update.localized()

                val shapeOutlineDrawable = bike.donkey.model.R.drawable.shape_outline
                view.findViewById<ConstraintLayout>(R.id.paymentMethodSection).setBackgroundResource(shapeOutlineDrawable)
                view.findViewById<ConstraintLayout>(R.id.paymentMethodSection).elevation = dimension(bike.donkey.model.R.dimen.top_material_elevation)
            }
            if (selectedPayment == null) {
                val radioButton = view.findViewById<RadioButton>(R.id.radio)
                radioButton.isChecked = false
                radioButton.alpha = 0.1f

                val paymentMethodLabel = view.findViewById<TextView>(R.id.label)
                paymentMethodLabel.visibility = View.VISIBLE
                paymentMethodLabel.text = bike.donkey.model.R.string.payment_method_label_add.localized()

                val shapeDashedOutlineDrawable = bike.donkey.model.R.drawable.shape_outline_dashed
                view.findViewById<ConstraintLayout>(R.id.paymentMethodSection).setBackgroundResource(shapeDashedOutlineDrawable)
                view.findViewById<ConstraintLayout>(R.id.paymentMethodSection).elevation = 0f
            }

        }
    }

}
