package com.cyvizo.bike.android.widgets.price_road

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollableCardBinding
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.VehicleType
import evlerix.PricingAdapter

/**
 * The price road: the prices of a pricing in a horizontal list, with the background road under it
 * scrolled along with the list.
 */
class PriceRoadWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ScrollableCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** [scrollListener] hears every scroll of the price list. */
    fun setPricing(pricing: Pricing, vehicleType: VehicleType, scrollListener: RecyclerView.OnScrollListener) {
        with(binding.list) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = PricingAdapter(pricing)
            addOnScrollListener(scrollListener)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Back at the start the road snaps to its start, so summed deltas cannot drift.
                    if (recyclerView.computeHorizontalScrollOffset() == 0) {
                        binding.scroller.scrollTo(0, 0)
                    } else {
                        binding.scroller.scrollBy(dx, 0)
                    }
                }
            })
        }
    }
}
