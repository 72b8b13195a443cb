/*
 * Shows LookupOption rows in a RecyclerView: submitted lists are diffed through DiffCallback,
 * onCreateViewHolder inflates a row and hands it the click callback, and onBindViewHolder passes
 * the option at that position to bind, which fills the row and reports the option's item when
 * tapped.
 */
package lookup.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import checkout.ui.binding.AddressLookupOptionItemBinding
import model.LookupItem

class LookupOptionAdapter(
    private val onItemClicked: (LookupItem) -> Unit
) :
    ListAdapter<LookupOption, LookupOptionAdapter.LookupOptionViewHolder>(
        DiffCallback
    ) {

    override fun onBindViewHolder(holder: LookupOptionViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LookupOptionViewHolder =
        LookupOptionViewHolder(
            AddressLookupOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )

    class LookupOptionViewHolder(
        private val binding: AddressLookupOptionItemBinding,
        private val onItemClicked: (LookupItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(lookupOption: LookupOption) {
            // The listener is set again on every bind because recycled holders are reused for
            // other positions, so a tap reports the option currently shown.
            binding.root.setOnClickListener { onItemClicked(lookupOption.item) }
            binding.progressBar.isVisible = lookupOption.isLoading
            binding.addressHeader.text = lookupOption.header
            binding.addressDescription.text = lookupOption.description
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<LookupOption>() {
        /**
         * Rows match by item id, so a change in loading state or text updates the row in place
         * instead of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: LookupOption, newItem: LookupOption): Boolean =
            oldItem.item.id == newItem.item.id

        override fun areContentsTheSame(oldItem: LookupOption, newItem: LookupOption): Boolean =
            oldItem == newItem
    }
}
