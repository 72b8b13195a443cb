/*
 * Shows a price built from an amount and a currency, both set from XML attributes at construction
 * and later through setPrice. Both paths end in updateText, which rewrites the text. The setters
 * are private, so the text cannot drift from the two fields.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import bike.donkey.core.extensions.numberHelper
import bike.donkey.core.extensions.pricePlainString
import bike.donkey.core.extensions.safeCurrencySymbol
import java.math.BigDecimal
import java.util.Currency

class PriceTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var amount = 0.numberHelper
        private set

    var currency: Currency = Currency.getInstance("EUR")
        private set

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PriceTag, defStyleAttr, 0)
        try {
            // The integer attribute, 0 if absent, becomes the amount as it is.
            val centsAmount = a.getInteger(R.styleable.PriceTag_amount, 0)
            amount = BigDecimal(centsAmount)
            currency =
                a.getString(R.styleable.PriceTag_currency)?.let { Currency.getInstance(it) }.safeCurrencySymbol
        } finally {
            a.recycle()
        }

        updateText()
    }


    private fun updateText() {
        text = amount.pricePlainString(currency)
    }


    /**
     * A null currency is resolved through safeCurrencySymbol, the same way as in init.
     */
    fun setPrice(amount: BigDecimal, currency: Currency?) {
        this.amount = amount
        this.currency = currency.safeCurrencySymbol
        updateText()
    }
}
