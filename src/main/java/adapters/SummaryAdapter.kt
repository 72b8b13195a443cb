package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.donkey.state.elapsedSeconds
import app.donkey.state.rentalPrice
import app.rental4.RentalRepository
import app.ui.binding.ConstraintSummaryBinding
import app.view.ext.formatAmount
import app.view.ext.formatDuration
import checks.minutesToMillis
import bike.donkey.core.android.model.Rental

/**
 * The rentals of the ongoing ride summary, one row a vehicle with its ride time and price so far. While the list
 * is shown it re-reads the rentals every minute and calls onRefresh, so the totals are pushed again.
 */
class SummaryAdapter(
    private val rentals: RentalRepository,
    private val onRefresh: () -> Unit,
) : RecyclerView.Adapter<SummaryAdapter.RentalHolder>() {

    private var items: List<Rental> = rentals.rentals
    private var list: RecyclerView? = null

    private val tick = object : Runnable {
        override fun run() {
            items = rentals.rentals
            notifyDataSetChanged()
            onRefresh()
            list?.postDelayed(this, REFRESH_MILLIS)
        }
    }

    class RentalHolder(val binding: ConstraintSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RentalHolder(ConstraintSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RentalHolder, position: Int) {
        val rental = items[position]
        holder.binding.titleText.text = rental.vehicle?.name.orEmpty()
        // The ride's time as the card shows it: whole minutes, at least one.
        holder.binding.subtitleText.text = (rental.elapsedSeconds() / 60).toLong().coerceAtLeast(1).minutesToMillis().formatDuration()
        holder.binding.valueText.text = rental.rentalPrice().formatAmount(rental.hub?.pricing?.currency)
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
        recyclerView.postDelayed(tick, REFRESH_MILLIS)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeCallbacks(tick)
        list = null
    }

    private companion object {
        const val REFRESH_MILLIS = 60_000L
    }
}
