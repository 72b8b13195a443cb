/*
 * Immutable state for a top-up screen: labelled, priced items with an optional currency, balance
 * and total amounts, and a loading status.
 */
package com.cyvizo.bike.android.screens.addfunds

import checks.toBigDecimal
import java.math.BigDecimal
import java.util.Currency

/**
 * Every field has a default, so the no-argument constructor gives the starting state: no items,
 * zero amounts, no currency and LOADING.
 */
data class TopUpDetailsUiModel(
        val items: List<Item> = emptyList(),
        val currency: Currency? = null,
        val balance: BigDecimal = 0.toBigDecimal(),
        val total: BigDecimal = 0.toBigDecimal(),
        val state: TopUpState = TopUpState.LOADING,
) {
    data class Item(val label: String, val price: BigDecimal, val hint: String = "")

    enum class TopUpState {
        EMPTY,
        LOADING,
        LOADED
    }
}
