/*
 * A Realm object keyed by rentalId that records one rental's lock and unlock attempts, its last
 * lock position and its finish position. Each save-style method, and the welvetecPhotoTake setter,
 * routes through save. There the field writes and an insertOrUpdate of this whole object run
 * inside one RealmSessionManager transaction, so they are stored together. Fields assigned
 * directly are not persisted by this class.
 */
package bike.donkey.core.android.model

import bike.donkey.core.model.Coordinates
import data.realm.RealmSessionManager
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * What the app keeps on the device about one rental while it runs and ends. The save* calls write
 * the change through the Realm session.
 */
open class RentalStatus(
    @PrimaryKey var rentalId: Int = -1,
    var everUnlocked: Boolean = false,
    var everLocked: Boolean = false,
    var neverTriedToUnlock: Boolean = true,
    var neverTriedToLock: Boolean = true,
    var attemptedWithVehicle: Boolean = false,
    var finishedWithVehicle: Boolean? = null,
    var isUploaded: Boolean = false,
    var wasWelvetecPhotoTaken: Boolean = false,
    var finishedAtLat: Double? = null,
    var finishedAtLong: Double? = null,
    var finishedAtAccuracy: Float? = null,
    var finishedAtDropoffId: String? = null,
    var finishedEndMode: String? = null,
    var locationTime: Long? = null,
    var lastLockedLat: Double? = null,
    var lastLockedLong: Double? = null,
    var lastLockedAccuracy: Float? = null,
    var lastLockedTime: Long? = null,
) : RealmObject() {

    /**
     * Null unless both latitude and longitude are stored; the accuracy and time are not part of
     * it.
     */
    val lastLockedLocation: Coordinates?
        get() = lastLockedLat?.let { lat -> lastLockedLong?.let { Coordinates(lat, it) } }

    var welvetecPhotoTake: Boolean
        get() = wasWelvetecPhotoTaken
        /**
         * The Kotlin setter would compile to setWelvetecPhotoTake, which would clash with the
         * explicit function below, so it is renamed.
         */
        @JvmName("saveWelvetecPhotoTake") set(value) = save { wasWelvetecPhotoTaken = value }

    fun setWelvetecPhotoTake(value: Boolean) {
        welvetecPhotoTake = value
    }

    /**
     * Sets everLocked even when coordinates is null; a null coordinates clears the stored
     * position, which makes lastLockedLocation null.
     */
    fun saveLastLock(coordinates: Coordinates?, accuracy: Float?, time: Long?) = save {
        everLocked = true
        lastLockedLat = coordinates?.latitude
        lastLockedLong = coordinates?.longitude
        lastLockedAccuracy = accuracy
        lastLockedTime = time
    }

    /**
     * Dropping the last lock counts as an unlock, so everUnlocked is set here as well.
     */
    fun clearLastLock() = save {
        everUnlocked = true
        lastLockedLat = null
        lastLockedLong = null
        lastLockedAccuracy = null
        lastLockedTime = null
    }

    fun saveFinishedLocation(coordinates: Coordinates?, accuracy: Float?, endMode: String?, dropoffId: String?, time: Long?) = save {
        finishedAtLat = coordinates?.latitude
        finishedAtLong = coordinates?.longitude
        finishedAtAccuracy = accuracy
        finishedEndMode = endMode
        finishedAtDropoffId = dropoffId
        locationTime = time
    }

    /**
     * The first lock try also marks the rental as attempted with the vehicle.
     */
    fun saveFirstLockTry() = save {
        neverTriedToLock = false
        attemptedWithVehicle = true
    }

    fun saveFinishedWithVehicle(value: Boolean) = save { finishedWithVehicle = value }

    fun saveAttemptedWithVehicle(value: Boolean) = save { attemptedWithVehicle = value }

    fun setUploaded() = save { isUploaded = true }

    /**
     * change runs on this object before the upsert inside the same transaction. An existing row
     * with the same rentalId is overwritten with every current field, not only the changed ones.
     */
    private fun save(change: RentalStatus.() -> Unit) {
        RealmSessionManager.executeTransaction {
            change()
            insertOrUpdate(this@RentalStatus)
        }
    }
}
