/*
 * Replace a null spot state or connectivity with the DEFAULT of the same type.
 */
package bike.donkey.model.extensions

import bike.donkey.model.VehicleSpot

fun VehicleSpot.State?.orDefault(): VehicleSpot.State =
    this ?: VehicleSpot.State.DEFAULT

fun VehicleSpot.Connectivity?.orDefault(): VehicleSpot.Connectivity =
    this ?: VehicleSpot.Connectivity.DEFAULT
