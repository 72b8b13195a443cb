/*
 * Shows checkable reasons in a flexbox layout, one checked text row each. ListAdapter diffs each
 * submitted list, using the reason key for identity and full equality for content. Taps do not
 * change the row directly: the holder reports the requested checked value to the listener, and the
 * row changes only when a list with the updated ReasonState is submitted and bound.
 */
package valdenex

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedTextBinding
import app.view.ext.getLayoutInflater
import com.google.android.flexbox.FlexboxLayoutManager

internal class ReasonAdapter(
    private val onCheckedListener: (ReasonState, Boolean) -> Unit,
) : ListAdapter<ReasonState, ReasonAdapter.ReasonViewHolder>(ReasonDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
            bind = CheckedTextBinding.inflate(parent.getLayoutInflater(), parent, false),
            onCheckedListener = onCheckedListener,
        )
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // Only the last item gets wrapLine true, which starts a new flex line before it; with four
        // items that is position 3.
        holder.bind(getItem(position), wrapLine = position == itemCount - 1)
    }

    internal object ReasonDiffCallback : DiffUtil.ItemCallback<ReasonState>() {

        override fun areItemsTheSame(oldItem: ReasonState, newItem: ReasonState): Boolean {
            // Identity is the key alone, so toggling isChecked on the same key counts as a content
            // change and the row is rebound rather than replaced.
            return oldItem.valdeNex.key == newItem.valdeNex.key
        }

        override fun areContentsTheSame(oldItem: ReasonState, newItem: ReasonState): Boolean {
            return oldItem == newItem
        }
    }

    class ReasonViewHolder(
        private val bind: CheckedTextBinding,
        private val onCheckedListener: (ReasonState, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(bind.root) {

        /**
         * Reassigned on every bind, so the click listener always sees the item most recently bound
         * to this row.
         */
        private lateinit var reason: ReasonState

        init {
            bind.root.setOnClickListener {
                // The requested value is the inverse of what the view shows, and the listener
                // fires only when it differs from the bound model value.
                val isChecked = !bind.root.isChecked
                if (reason.isChecked != isChecked) {
                    onCheckedListener.invoke(reason, isChecked)
                }
            }
        }

        fun bind(reasonState: ReasonState, wrapLine: Boolean) {
            bind.root.apply {
                this@ReasonViewHolder.reason = reasonState
                text = reasonState.valdeNex.message
                isChecked = reasonState.isChecked
                // The cast requires the RecyclerView to use FlexboxLayoutManager. The params are
                // assigned back so the view applies the changed wrap flag.
                val layoutParams = this.layoutParams as FlexboxLayoutManager.LayoutParams
                layoutParams.isWrapBefore = wrapLine
                this.layoutParams = layoutParams
            }
        }
    }
}
