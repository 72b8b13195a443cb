/*
 * Wraps a Vehicle with a distance value and three display flags.
 */
package bike.donkey.model

data class VehicleSelectable(
    val instance: Vehicle,
    val distanceTo: Long,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val showOptionsMenu: Boolean
)
