package app.donkey.state

import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.model.Coordinates
import checks.orFalse
import clock.Clock

/**
 * Locked within the last 30 seconds.
 */
private val RentalStatus.recentlyLocked
    get() = lastLockedTime?.let { Clock.currentMillis - it < 30000 }.orFalse()

/**
 * Null unless the last lock was under 30 seconds ago, even if a location is stored.
 */
val RentalStatus.recentlyLockedLocation: Coordinates?
    get() = lastLockedLocation?.takeIf { recentlyLocked }

/**
 * If it was locked recently, saves that the rental finished with the vehicle and returns true.
 */
fun RentalStatus?.markFinishedWithVehicle() = (this?.takeIf { it.recentlyLocked }
    ?.apply { saveFinishedWithVehicle(true) }) != null
