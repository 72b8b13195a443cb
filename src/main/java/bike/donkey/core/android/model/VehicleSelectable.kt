/*
 * Pairs a vehicle with its distance and list-row display flags.
 */
package bike.donkey.core.android.model

data class VehicleSelectable(
    val instance: Vehicle,
    val distanceTo: Long,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val showOptionsMenu: Boolean,
)
