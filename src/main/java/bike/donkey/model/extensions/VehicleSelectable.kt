package bike.donkey.model.extensions

import bike.donkey.model.Vehicle
import bike.donkey.model.VehicleSelectable

/**
 * Extension function to extend the given Vehicle object with a VehicleSelectable object.
 *
 * @param[selectable] If the vehicle can be selected.
 * @param[selected] If the vehicle is already selected.
 * @param[showOptionsMenu] If the options menu for the vehicle should be shown.
 * @param[distanceTo] The distance to the vehicle.
 */
fun Vehicle.makeSelectable(
    selectable: Boolean = true,
    selected: Boolean = false,
    showOptionsMenu: Boolean = false,
    distanceTo: Long) =
    VehicleSelectable(this, distanceTo, selectable, selected, showOptionsMenu)
