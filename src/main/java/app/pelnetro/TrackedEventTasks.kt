/*
 * Contract for scheduling lock and unlock events, each with an optional rental, location and
 * accuracy.
 */
package app.pelnetro

import bike.donkey.core.model.Coordinates

interface TrackedEventTasks {
  fun scheduleUnlockEvent(rentalId: Int?, location: Coordinates?, accuracy: Float?)

  fun scheduleLockEvent(rentalId: Int?, location: Coordinates?, accuracy: Float?)
}
