/*
 * Decides which online providers need online locking, and replaces missing vehicle enum values
 * with their DEFAULT entries.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.Vehicle

/**
 * Only ESCOOTER, VAIMOO and COMODULE return true, and every other provider returns false. The set
 * is rebuilt on each read.
 */
val Vehicle.OnlineProvider.requiresOnlineLocking: Boolean
    get() = setOf(
        Vehicle.OnlineProvider.ESCOOTER,
        Vehicle.OnlineProvider.VAIMOO,
        Vehicle.OnlineProvider.COMODULE
    ).contains(this)

fun Vehicle.Connectivity?.orDefault(): Vehicle.Connectivity =
    this ?: Vehicle.Connectivity.DEFAULT

fun Vehicle.State?.orDefault(): Vehicle.State =
    this ?: Vehicle.State.DEFAULT

fun Vehicle.AdminState?.orDefault(): Vehicle.AdminState =
    this ?: Vehicle.AdminState.DEFAULT

fun Vehicle.BatteryState?.orDefault(): Vehicle.BatteryState =
    this ?: Vehicle.BatteryState.DEFAULT

fun Vehicle.BatteryLockState?.orDefault(): Vehicle.BatteryLockState =
    this ?: Vehicle.BatteryLockState.DEFAULT
