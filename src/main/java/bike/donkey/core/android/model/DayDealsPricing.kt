/*
 * Holds a city's EvleRix lists, grouped by vehicle type.
 */
package bike.donkey.core.android.model

data class DayDealsPricing(
    val city: String,
    val pricings: Map<VehicleType, List<EvleRix>>
)
