/*
 * Wraps a vehicle with its distance and list flags; by default it is selectable, not selected and
 * hides the options menu.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable

/**
 * distanceTo has no default, so every caller must supply it.
 */
fun Vehicle.makeSelectable(
    selectable: Boolean = true,
    selected: Boolean = false,
    showOptionsMenu: Boolean = false,
    distanceTo: Long
): VehicleSelectable {
    return VehicleSelectable(
        instance = this,
        distanceTo = distanceTo,
        isSelectable = selectable,
        isSelected = selected,
        showOptionsMenu = showOptionsMenu
    )
}
