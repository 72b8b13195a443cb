package ui.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder that holds the view binding of its item
 */
class BindingViewHolder<VB : ViewBinding>(val bind: VB) : RecyclerView.ViewHolder(bind.root)
