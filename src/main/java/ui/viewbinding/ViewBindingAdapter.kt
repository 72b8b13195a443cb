/*
 * Drives a list from an AdapterConfig: onCreateBinding inflates each holder, bindAction fills it,
 * and item clicks and long clicks call attachAction and detachAction.
 */
package ui.viewbinding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.ext.debouncedClicks
import app.ui.ext.debouncedLongClicks

/**
 * Generic view binding adapter driven by an [AdapterConfig]
 */
class ViewBindingAdapter<VB : ViewBinding>(
    private val config: AdapterConfig<VB>
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    /**
     * Handlers are set again on each bind with the position given here; a null attach or detach
     * action leaves that click without effect.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        holder.itemView.run {
            debouncedClicks {
                config.attachAction?.invoke(position, holder.bind)
            }

            debouncedLongClicks {
                config.detachAction?.invoke(position, holder.bind)
            }
        }
        config.bindAction.invoke(position, holder.bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(config.onCreateBinding.invoke(parent))
    }

    /**
     * Read from the config on each call, not stored in the adapter.
     */
    override fun getItemCount(): Int = config.itemCount
}
