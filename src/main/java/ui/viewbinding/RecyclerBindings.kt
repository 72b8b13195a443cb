/*
 * Two matching helpers, one for RecyclerView and one for ViewPager2: each runs initBlock on a new
 * AdapterConfig, wraps it in a ViewBindingAdapter, installs that adapter on the receiver and
 * returns it.
 */
package ui.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

inline fun <VB : ViewBinding> RecyclerView.setupRecyclerView(
    initBlock: AdapterConfig<VB>.() -> Unit
): RecyclerView.Adapter<BindingViewHolder<VB>> {
    val config = AdapterConfig<VB>().apply(initBlock)
    val adapter = ViewBindingAdapter(config)
    this.adapter = adapter
    return adapter
}

inline fun <VB : ViewBinding> ViewPager2.setupViewPager(
    initBlock: AdapterConfig<VB>.() -> Unit
): RecyclerView.Adapter<BindingViewHolder<VB>> {
    val config = AdapterConfig<VB>().apply(initBlock)
    val adapter = ViewBindingAdapter(config)
    this.adapter = adapter
    return adapter
}
