/*
 * Shows RentalDetailItem rows with an icon, a tinted title and an optional subtitle. Clickable
 * items also get a badge, an optional caption and a tap handler. Callers swap in a whole new list
 * through submitItems. It diffs the old list against the new one, dispatches the fine-grained
 * changes, and then stores the new list. Holders are made by the companion factory and bound from
 * the current list.
 */
package app.ridehistory.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import app.view.ext.ColorResolver
import app.view.ext.getLayoutInflater
import app.view.ext.setSelectableForeground
import app.view.ext.setThrottledClickListener
import checks.isNotNull
import ui.viewbinding.DiffCallback

class RentalDetailAdapter : RecyclerView.Adapter<RentalDetailAdapter.RentalDetailViewHolder>() {
    /**
     * Starts empty, so the item count is zero until the first submitItems call.
     */
    private var items = emptyList<RentalDetailItem>()

    override fun onBindViewHolder(holder: RentalDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentalDetailViewHolder {
        return RentalDetailViewHolder.create(parent)
    }

    fun submitItems(value: List<RentalDetailItem>) {
        // The diff must run while items still holds the old list, so the assignment comes after
        // it.
        DiffUtil.calculateDiff(ItemDiffCallback(items, value)).dispatchUpdatesTo(this)
        this.items = value
    }

    override fun getItemCount(): Int = items.size

    inner class ItemDiffCallback(
            old: List<RentalDetailItem>,
            new: List<RentalDetailItem>
    ) : DiffCallback<RentalDetailItem>(old, new) {
        /**
         * Data-class equality also compares the clickAction lambda, which matches by reference. An
         * item with the same text but a new lambda instance therefore counts as a different item.
         */
        override fun itemsMatch(oldItem: RentalDetailItem, newItem: RentalDetailItem): Boolean {
            return oldItem == newItem
        }

        override fun contentsMatch(oldItem: RentalDetailItem, newItem: RentalDetailItem): Boolean {
            return oldItem.primaryText == newItem.primaryText
        }
    }

    class RentalDetailViewHolder(
            private val bind: ListItemBinding
    ) : RecyclerView.ViewHolder(bind.root) {

        fun bind(item: RentalDetailItem) {
            with(bind) {
                icon.setImageResource(item.iconRes)
                icon.imageTintList = ColorResolver.tintOf(item.iconTintColorRes)

                title.setText(item.primaryText)
                title.setTextColor(ColorResolver.colorOf(item.primaryTextColorRes))

                // The subtitle text is written only when present and hidden otherwise, so a
                // recycled row never shows a stale subtitle.
                val hasSecondaryText = item.secondaryText.isNotNull()
                if (hasSecondaryText) {
                    subtitle.text = item.secondaryText
                }
                subtitle.visibility = if (hasSecondaryText) View.VISIBLE else View.GONE

                // The badge marks rows that have a click action.
                badge.visibility = when (item.clickAction.isNotNull()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // The selector text is only shown for clickable items
                val hasSelectorText = item.clickAction.isNotNull() &&
                        !item.selectorText.isNullOrBlank()
                // The caption needs both a click action and non-blank selector text. Blank text
                // counts as absent.
                if (hasSelectorText) {
                    caption.text = item.selectorText
                }
                caption.visibility = when (hasSelectorText) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // The listener is always set. For an item without an action the safe call does
                // nothing, which also clears a recycled row's old action.
                root.setThrottledClickListener { item.clickAction?.invoke() }
                // The selectable foreground follows clickability, so only rows with an action get
                // touch feedback.
                root.setSelectableForeground(item.clickAction.isNotNull())
            }
        }

        companion object {
            /**
             * The view is inflated without attaching it, because RecyclerView attaches it itself.
             */
            fun create(parent: ViewGroup): RentalDetailViewHolder {
                val binding = ListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                return RentalDetailViewHolder(binding)
            }
        }
    }
}
