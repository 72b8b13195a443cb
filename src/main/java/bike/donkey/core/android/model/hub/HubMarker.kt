/*
 * Immutable value holding a hub's identifier, optional name, coordinates, vehicle count, sticker
 * and flags, where equality compares every field.
 */
package bike.donkey.core.android.model.hub

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.Coordinates

data class HubMarker(
    val identifier: String,
    val name: String?,
    val position: Coordinates,
    val vehiclesCount: Int,
    val isSelected: Boolean,
    val isMinimized: Boolean,
    val sticker: HubSpot.Sticker,
    val hasSelectedVehicles: Boolean
)
