/*
 * Sealed set of support screen states: none, free text, a Pricing model, or relocation fee chart
 * entries.
 */
package com.cyvizo.bike.android.screens.support

import app.dialogs.ChartEntry

sealed class SupportState {

    data object None : SupportState()

    data class DynamicText(
        val text: CharSequence,
    ) : SupportState()

    data class PricingState(
        val pricing: bike.donkey.core.android.model.Pricing,
    ) : SupportState()

    data class RelocationFeeChart(
        val chartData: List<ChartEntry>,
    ) : SupportState()
}
