/*
 * Contract for finding a stored vehicle by its own id or by its lock id.
 */
package app.storage2

import bike.donkey.core.android.model.Vehicle
import repository.RepositoryCache

interface VehicleStore : RepositoryCache {
  fun findVehicleByLockId(lockId: Int): Vehicle?
  fun findVehicleById(vehicleId: Int): Vehicle?
}
