/*
 * Replace a null vehicle state, admin state or connectivity with that type's DEFAULT, so callers
 * always receive a non-null value.
 */
package bike.donkey.model.extensions

import bike.donkey.model.Vehicle

fun Vehicle.State?.orDefault(): Vehicle.State =
    this ?: Vehicle.State.DEFAULT

fun Vehicle.AdminState?.orDefault(): Vehicle.AdminState =
    this ?: Vehicle.AdminState.DEFAULT

fun Vehicle.Connectivity?.orDefault(): Vehicle.Connectivity =
    this ?: Vehicle.Connectivity.DEFAULT
