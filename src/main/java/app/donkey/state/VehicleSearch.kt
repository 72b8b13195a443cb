/*
 * Startable tracked state for a vehicle id, with analytics tracking left on.
 */
package app.donkey.state

data class VehicleSearch(
    val vehicleId: Int
) : TrackedState.StartableState()
