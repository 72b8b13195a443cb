package com.cyvizo.bike.android.screens.side_menu

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageButtonRowBinding
import checks.intOrOne
import checks.isNotNull
import app.view.ext.layoutInflater
import app.view.ext.setSelectableForeground
import app.view.ext.setThrottledClickListener
import app.ui.ext.setTextOrHide

/** An adapter for the [DashboardScreen] items grid. */
class DashboardAdapter(private val dashboardItems: Array<DashboardItem>) : RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>() {
  /**
   * Number of leading items that fit in the first grid row. It is recomputed only when position 0
   * attaches, and other positions reuse the last value.
   */
  private var firstRowCount: Int = 0

  /**
   * Zero while detached. It is taken from the GridLayoutManager on attach, falling back through
   * intOrOne for any other layout manager.
   */
  private var spanCount: Int = 0

  inner class DashboardViewHolder(private val bind: ImageButtonRowBinding) : RecyclerView.ViewHolder(bind.root) {
    fun bind(dashboardItem: DashboardItem) {
      // Apply dashboardItem properties to the labels
      bind.subtitleText.text = dashboardItem.value
      bind.captionText.setTextOrHide(dashboardItem.valueLimit)
      bind.titleText.text = dashboardItem.name

      // Apply item click handler
      this.bind.root.apply {
        isClickable = dashboardItem.itemClick.isNotNull()
        isFocusable = dashboardItem.itemClick.isNotNull()
        setSelectableForeground(dashboardItem.itemClick.isNotNull())
        // The listener is set even without itemClick, so a recycled holder drops the previous
        // item's handler. A null itemClick makes the click do nothing.
        setThrottledClickListener { dashboardItem.itemClick?.invoke() }
      }

      // Apply info button click handler
      with(bind.closeButton) {
        isVisible = dashboardItem.infoClick.isNotNull()
        setThrottledClickListener { dashboardItem.infoClick?.invoke() }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
    val binding = ImageButtonRowBinding.inflate(parent.layoutInflater, parent, false)
    return DashboardViewHolder(binding)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // Calculate the span count while the view is attached
    spanCount = (recyclerView.layoutManager as? GridLayoutManager)?.spanCount.intOrOne
  }

  override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
    holder.bind(dashboardItem = this.dashboardItems[position])
  }

  /**
   * Dividers are set here, not in bind, because spanIndex comes from the grid layout params of the
   * attached view.
   */
  override fun onViewAttachedToWindow(holder: DashboardViewHolder) {
    (holder.itemView.layoutParams as? GridLayoutManager.LayoutParams)?.run {
      // Count the items that fit in the first row when the ViewHolder is at the start of the adapter.
      if (holder.absoluteAdapterPosition == 0) {
        firstRowCount = 0
        var accumulatedSpanCount = 0

        for (item in this@DashboardAdapter.dashboardItems) {
          if (item.size.spanCount + accumulatedSpanCount > spanCount) break
          firstRowCount++
          accumulatedSpanCount += item.size.spanCount
        }
      }

      // The holder's binding is private, so the views are bound again from itemView.
      ImageButtonRowBinding.bind(holder.itemView).apply {
        // Display horizontal divider above the items past the first row.
        topDivider.isVisible = holder.absoluteAdapterPosition >= firstRowCount

        // Display vertical divider left of the items that don't start a row.
        bottomDivider.isVisible = this@run.spanIndex > 0
      }
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)

    spanCount = 0
  }

  override fun getItemCount(): Int {
    return this.dashboardItems.size
  }
}
