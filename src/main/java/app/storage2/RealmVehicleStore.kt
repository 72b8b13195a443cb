/*
 * Queries vehicles in a Realm session by id or by the nested lock id, passes the first match
 * through detachCopy, and yields null when the query finds nothing. clear does nothing.
 */
package app.storage2

import bike.donkey.core.android.model.Vehicle
import data.realm.RealmSession
import data.realm.detachCopy

class RealmVehicleStore(private val db: RealmSession) : VehicleStore {

    /**
     * "lock.id" filters through the vehicle's lock relation rather than the vehicle's own id.
     */
    override fun findVehicleByLockId(lockId: Int) =
        db.where(Vehicle::class.java)?.equalTo("lock.id", lockId)?.findFirst()
            ?.detachCopy()

    override fun findVehicleById(vehicleId: Int) =
        db.where(Vehicle::class.java)?.equalTo("id", vehicleId)?.findFirst()
            ?.detachCopy()

    override fun clear() = Unit
}
