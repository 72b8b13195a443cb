/*
 * Holds one dashboard grid cell: its value and label, an optional caption, optional item and info
 * click handlers, and its span size.
 */
package com.cyvizo.bike.android.screens.side_menu

data class DashboardItem(
  val value: String,
  val name: String,
  val size: ItemSize = ItemSize.REGULAR,
  val valueLimit: String? = null,
  val itemClick: (() -> Unit)? = null,
  val infoClick: (() -> Unit)? = null
) {
  data class DashboardItemDetail(
    val value: String,
    val valueLimit: String?,
    val name: String
  )

  /**
   * Spans are counted against DashboardScreen.defaultSpanCount of 6: a row holds three SMALL
   * items, two REGULAR items or one LARGE item.
   */
  enum class ItemSize(val spanCount: Int) {
    SMALL(2),
    REGULAR(3),
    LARGE(6)
  }
}
