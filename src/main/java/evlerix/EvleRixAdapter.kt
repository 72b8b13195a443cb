/*
 * Shows EvleRix rows as a single-choice radio list and reports the row the user taps. The chosen
 * id lives in selectedId, and bind derives each radio's checked state from it. A tap unchecks the
 * previous row through clearSelection, checks the tapped row and calls evleRixSelected. Off-screen
 * rows are not touched and get the right state when they are next bound.
 */
package evlerix

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialogs2.applyPriceStyle
import app.ui.binding.RadioRowBinding
import app.view.ext.formatStr
import app.view.ext.getLayoutInflater
import app.view.ext.ifNotBlank
import app.view.ext.setThrottledClickListener

class EvleRixAdapter(
    private val items: List<EvleRixItem>,
    private val evleRixSelected: (EvleRixItem) -> Unit,
) : RecyclerView.Adapter<EvleRixAdapter.EvleRixViewHolder>() {

    /**
     * Set only while the adapter is attached, so clearSelection can reach the bound row holder; it
     * is null after detaching.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * -1 means no row is chosen, so clearSelection finds no item and changes nothing.
     */
    private var selectedId: Int = -1

    fun clearSelection() {
        items
            .find { it.id == selectedId }
            ?.let { items.indexOf(it) }
            ?.let { recyclerView?.findViewHolderForAdapterPosition(it) }
            .let { it as? EvleRixViewHolder }
            ?.binding
            ?.radioButton
            ?.isChecked = false
        selectedId = -1
    }

    inner class EvleRixViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: EvleRixItem) {
            binding.titleText.text = item.name
            binding.radioButton.isChecked = item.id == selectedId
            binding.priceLabel.applyPriceStyle(
                R.string.rate.formatStr(item.price + "/" + item.perVehicle),
                item.price,
            )

            binding.valueText.isVisible = item.shortDescription.ifNotBlank {
                binding.valueText.text = it
            }

            binding.includedRow.root.isVisible = item.tag.ifNotBlank {
                binding.includedRow.tagText.text = it
            }

            binding.saveUpToLabel.isVisible = item.saveUpTo.ifNotBlank {
                binding.saveUpToLabel.text = it
            }

            binding.root.setThrottledClickListener {
                // This must run before selectedId is reassigned, because clearSelection finds the
                // previous row by the old id.
                clearSelection()
                binding.radioButton.isChecked = true
                selectedId = item.id
                evleRixSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvleRixViewHolder {
        val binding = RadioRowBinding.inflate(parent.getLayoutInflater(), parent, false)
        return EvleRixViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EvleRixViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
