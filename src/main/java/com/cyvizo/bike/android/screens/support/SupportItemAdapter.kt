/*
 * Renders a list of support items as rows that all share one inflated HtmlInfo layout. Detailed
 * items expand and collapse like an accordion, and link items pass their destination to a
 * callback. Each item's open state is stored in its own mutable isOpen flag, which the adapter
 * sets at construction and on clicks. The attached RecyclerView is kept so that a click can redraw
 * other visible rows and an open row can report its on-screen offset through scrollAction.
 */
package com.cyvizo.bike.android.screens.support

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.donkey.state.singularName
import app.ui.binding.BarChartBinding
import app.ui.binding.HtmlInfoBinding
import app.ui.binding.ScrollableCardBinding
import app.ui.binding.TextBinding
import app.view.ext.DimenUtils
import app.view.ext.getLayoutInflater
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.riderImage
import checks.getNoOpFunction0
import com.cyvizo.bike.android.R
import evlerix.PricingAdapter

class SupportItemAdapter(
    private val items: List<SupportItem>,
    private val scrollAction: ((Int) -> Unit)? = null,
    private val expandAction: ((SupportItem.DetailedItem) -> Unit)? = null,
    private val linkAction: (SupportNavigator.SupportCategory) -> Unit,
) : RecyclerView.Adapter<SupportItemAdapter.ItemViewHolder>() {

    private var recyclerView: RecyclerView? = null

    init {
        // Open the last default item, or else the last detailed item, unless the list ends with a link item
        if (items.lastOrNull() !is SupportItem.LinkItem) {
            // Example: [A default, B] opens A; [A, B] with neither default opens B; an empty list
            // opens nothing.
            val detailedItems = items.filterIsInstance<SupportItem.DetailedItem>()
            (detailedItems.lastOrNull { it.isDefault } ?: detailedItems.lastOrNull())?.isOpen =
                true
        }
    }

    /**
     * Builds a new filtered list on each call, and the click handler uses it to find every open
     * row.
     */
    private fun filterExpandableItems(): List<SupportItem.DetailedItem> =
        items.filterIsInstance<SupportItem.DetailedItem>()

    /**
     * For an empty list lastIndex is -1, so no position matches.
     */
    private fun isLastIndex(position: Int): Boolean = position == items.lastIndex

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * viewType is ignored, so link and detailed items share the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = parent.getLayoutInflater()
        val binding = HtmlInfoBinding.inflate(layoutInflater, parent, false)
        binding.apply {
            // Enabling CHANGING makes the content layout animate its height when the detail
            // section is shown or hidden.
            contentLayout.layoutTransition.enableTransitionType(
                LayoutTransition.CHANGING
            )
        }
        return ItemViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        // Kept only while attached; when it is null, other rows are not redrawn and no scroll
        // offset is sent.
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        recyclerView = null
        super.onDetachedFromRecyclerView(rv)
    }

    inner class ItemViewHolder(private val binding: HtmlInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the child at this index among the laid-out children and adds its y to the list's
         * own y. Example: child y 300 and list y 120 give scrollAction(420). If either value is
         * missing, nothing is sent.
         */
        private fun syncScrollOffset(adapter: SupportItemAdapter, position: Int) {
            val regPosition = adapter.recyclerView?.getChildAt(position)?.y
            val actPosition = adapter.recyclerView?.y
            if (actPosition != null && regPosition != null) {
                adapter.scrollAction?.invoke((regPosition + actPosition).toInt())
            }
        }

        private fun <VB : ViewBinding> ViewGroup.addBoundView(
            binding: VB,
            bind: VB.() -> Unit,
        ) {
            // The root is added to the container before the bind block runs on the binding.
            addView(binding.root)
            bind(binding)
        }

        /**
         * The end drawable shows an up arrow when open and a down arrow when closed, and the start
         * drawable is the item's icon.
         */
        private fun HtmlInfoBinding.updateDetailArrow(item: SupportItem.DetailedItem) {
            titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.icon,
                0,
                if (item.isOpen) R.drawable.ic_arrow_up_black_24dp
                else R.drawable.ic_ic_arrow_down_black_24dp,
                0
            )
            detailLayout.visibility = if (!item.isOpen) View.GONE else View.VISIBLE
        }

        private fun HtmlInfoBinding.bindExpandClick(item: SupportItem.DetailedItem) {
            // A loading item gets no new click listener in this bind.
            if (!item.isLoading) {
                root.setThrottledClickListener {
                    val open = !item.isOpen
                    // Opening closes every other open item first, so at most one stays open.
                    // Closing only flips this item.
                    if (open) {
                        filterExpandableItems()
                            .filter {
                                it.isOpen
                            }
                            .forEach {
                                it.isOpen = false
                                // Rows that are not laid out have no holder, so only their flag
                                // changes, and their next bind shows them closed.
                                recyclerView?.findViewHolderForAdapterPosition(items.indexOf(it))
                                    ?.itemView
                                    ?.let { HtmlInfoBinding.bind(it) }
                                    ?.let { binding -> binding.updateDetailArrow(it) }
                            }
                    }
                    item.isOpen = open // toggle this item
                    updateDetailArrow(item)
                    // The callback runs after the flag and arrow are updated, so it sees the new
                    // state.
                    expandAction?.invoke(item)
                }
            }
        }

        /**
         * Shows the pricing in a horizontal list and keeps a separate scroller in step with that
         * list.
         */
        private fun ScrollableCardBinding.setupPriceList(
            pricing: Pricing,
        ) {
            priceRecycler.apply {
                layoutManager = LinearLayoutManager(root.context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                setHasFixedSize(true)
                adapter = PricingAdapter(pricing)
            }
            image.setImageResource(pricing.vehicleType.riderImage)

            with(priceRecycler) {
                // Posting waits until the list has been laid out, because the scroll range is not
                // known before that.
                post {
                    // The icon is made as wide as the list's full scrollable content.
                    icon.layoutParams.width =
                        priceRecycler.computeHorizontalScrollRange()
                    icon.requestLayout()

                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            val recyclerScrollX = recyclerView.computeHorizontalScrollOffset()
                            // An offset of zero snaps the scroller back to the start, which
                            // corrects any drift. Otherwise the scroller follows the delta, so dx
                            // 40 moves it 40 pixels.
                            if (recyclerScrollX == 0) {
                                scroller.scrollTo(0, 0)
                            } else {
                                scroller.scrollBy(dx, 0)
                            }
                        }
                    })
                }
            }
        }

        private fun HtmlInfoBinding.bindRichContent(item: SupportItem.DetailedItem) {
            val hasContent = item.richContent !is SupportState.None
            // Each state inflates its own view into the container.
            richContainer.apply {
                // A rebound or recycled row still holds the content of its last bind.
                removeAllViews()
                if (hasContent) when (val state = item.richContent) {
                    is SupportState.DynamicText -> {
                        addBoundView(TextBinding.inflate(getLayoutInflater())) {
                            textView.text = state.text
                        }
                    }
                    is SupportState.PricingState -> {
                        addBoundView(ScrollableCardBinding.inflate(getLayoutInflater())) {
                            title.visibility = View.VISIBLE
                            // Only the start padding is set, and it uses the overlap-half
                            // dimension.
                            content.setPadding(DimenUtils.getDimensionPixelSize(R.dimen.content_padding_overlap_half), 0, 0, 0)
                            setupPriceList(state.pricing)
                        }
                    }
                    is SupportState.RelocationFeeChart -> {
                        addBoundView(BarChartBinding.inflate(getLayoutInflater())) {
                            chartWidget.setData(state.chartData)
                        }
                    }
                    is SupportState.None -> getNoOpFunction0<Unit>()
                }
            }
            // The container is GONE when the item has no content, so it takes no space.
            richContainer.visibility = if (hasContent) View.VISIBLE else View.GONE
        }

        /**
         * Pricing rows are titled with the vehicle type's capitalized singular name, and all other
         * rows use the item title.
         */
        @SuppressLint("DefaultLocale")
        private fun HtmlInfoBinding.bindTitle(item: SupportItem) {
            titleText.text = (item as? SupportItem.DetailedItem)?.let { detailItem ->
                when (val state = detailItem.richContent) {
                    is SupportState.PricingState -> {
                        state
                            .pricing
                            .vehicleType
                            .singularName
                            .capitalize()
                    }
                    else -> item.title
                }
            } ?: item.title
        }

        /**
         * Called for each bind, including for recycled rows, so every visual property is set again
         * here.
         */
        fun bind(item: SupportItem, position: Int) {
            binding.bindTitle(item)

            when (item) {
                is SupportItem.DetailedItem -> {
                    binding.apply {
                        bindExpandClick(item)
                        updateDetailArrow(item)
                        // The description is rendered as HTML using the item's own link handlers.
                        descriptionText.setHtmlText(item.description, item.customLinkHandlers)

                        bindRichContent(item)

                        // This is skipped for the first row. Posting waits for layout so that the
                        // child's y is current.
                        if (position > 0 && item.isOpen) {
                            root.post {
                                syncScrollOffset(this@SupportItemAdapter, position)
                            }
                        }
                    }
                }
                is SupportItem.LinkItem -> {
                    binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        item.icon, 0, R.drawable.ic_arrow_forward_grey_24dp, 0
                    )
                    // The click listener is replaced with navigation to the item's destination.
                    binding.root.setThrottledClickListener {
                        linkAction(item.destination)
                    }
                }
                else -> getNoOpFunction0<Unit>()
            }

            // This runs after the type-specific branch, so a link item bound into a recycled row
            // still hides the detail layout.
            binding.detailLayout.isVisible = (item as? SupportItem.DetailedItem)?.isOpen == true
            // INVISIBLE hides the divider under the last row but keeps its space.
            binding.divider.isInvisible = isLastIndex(position)
        }
    }
}
