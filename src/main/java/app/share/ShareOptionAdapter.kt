/*
 * Shows every ShareOption as an icon-and-label row and passes the tapped option to the
 * constructor's callback.
 */
package app.share

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding
import app.view.ext.getLayoutInflater
import app.view.ext.setThrottledClickListener

class ShareOptionAdapter(
    private val onSelected: (ShareOption) -> Unit
) : RecyclerView.Adapter<ShareOptionAdapter.ViewHolder>() {

    /**
     * Enum constants in declaration order, so an adapter position indexes straight into this
     * array.
     */
    private val options = ShareOption.values()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = IconLabelBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding, onSelected)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    class ViewHolder(
        private val binding: IconLabelBinding,
        private val onSelected: (ShareOption) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: ShareOption) {
            binding.icon.setImageResource(option.iconRes)
            binding.label.setText(option.textRes)

            // Set again on each bind so a recycled row reports its current option, not the one it
            // showed before.
            binding.root.setThrottledClickListener {
                onSelected(option)
            }
        }
    }
}
