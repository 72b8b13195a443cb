/*
 * Lists price points as rows that pair a time limit with a cost. The row count comes from
 * pricing.dailyPrices(). Rows that match an entry of pricing.list take their minutes and price
 * from that entry. Any further rows take their price from the daily list and their time from the
 * last point.
 */
package evlerix

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.ui.binding.TextPairBinding
import app.donkey.state.dailyPrices
import app.view.ext.formatAmount
import app.view.ext.formatFull
import app.view.ext.getLayoutInflater
import bike.donkey.core.android.model.Pricing
import checks.orZero
import java.math.BigDecimal
import java.util.Currency

class PricingAdapter(private val pricing: Pricing) : RecyclerView.Adapter<PricingAdapter.PricingViewHolder>() {

    private val prices = pricing.dailyPrices()

    class PricingViewHolder(private val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindPrice(minutes: Int, cost: BigDecimal, currency: Currency?) {
            // Minutes are multiplied by a Long to get milliseconds, so large minute counts cannot
            // overflow Int before formatting.
            binding.title.text = "< ${(minutes * 60000L).formatFull(2)}"
            binding.subtitle.text = cost.formatAmount(currency)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingViewHolder {
        val binding = TextPairBinding.inflate(parent.getLayoutInflater(), parent, false)
        return PricingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PricingViewHolder, position: Int) {
        // A bound row yields Unit, so the run branch only handles positions with no list entry or
        // a key that is not numeric.
        pricing.list.keys.toList().getOrNull(position)?.toDoubleOrNull()?.let { minute ->
            pricing.list.values.toList().getOrNull(position)?.let { price ->
                Unit.also { holder.bindPrice(minute.toInt(), price, pricing.currency) }
            }
        } ?: run {
            // positions past the listed points advance from the last point by one day (1440 minutes) each
            val minute =
                pricing.points.lastOrNull().orZero().toLong() + (position + 1 - pricing.points.size).times(24 * 60L)
            holder.bindPrice(minute.toInt(), prices[position], pricing.currency)
        }
    }

    override fun getItemCount() = prices.size
}
