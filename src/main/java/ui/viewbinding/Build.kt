package ui.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Sets up this RecyclerView with a view binding adapter configured by [initBlock]; see [setupRecyclerView]. */
inline fun <VB : ViewBinding> RecyclerView.build(
    initBlock: AdapterConfig<VB>.() -> Unit
): RecyclerView.Adapter<BindingViewHolder<VB>> = setupRecyclerView(initBlock)
