/*
 * Stores rentals, per-rental statuses and low-battery notification entries in a Realm session, and
 * the dropoff state in SharedPreferences. Writes run inside db.executeTransaction. getRentals,
 * getRentalStatus and observeRentals pass results through detachCopy or detachCopyAll, while
 * getRental and getLowBatteryNotification return query results directly. observeRentals turns the
 * live rental query into a Flow of lists mapped on the IO dispatcher.
 */
package app.storage2

import android.content.SharedPreferences
import app.rental2.DropoffStatus
import app.view.ext.clear
import bike.donkey.core.android.model.LowBatteryNotification
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import checks.takeIfNotEmpty
import data.realm.RealmSession
import data.realm.detachCopy
import data.realm.detachCopyAll
import data.realm.insertAllInto
import data.realm.insertInto
import app.flow.asFlow
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import okhttp3.internal.toImmutableList

class RentalStore(
    private val db: RealmSession,
    private val prefs: SharedPreferences
) : RentalStore2 {

    // Key of a low battery notification entry: "<rentalId>_<vehicleId>"
    private fun buildEntryKey(rentalId: Int, vehicleId: Int) = "${rentalId}_$vehicleId"

    /**
     * The lookup and the update run in the same transaction, so changes made to the rental are
     * written when it commits. If no rental has this id, update never runs.
     */
    override fun updateRental(rentalId: Int, update: (Rental) -> Unit) = db.executeTransaction {
        val rental = this
            .where(Rental::class.java)
            ?.equalTo("id", rentalId)
            ?.findFirst()

        rental?.also(update)
    }

    override fun setRentals(rentals: List<Rental>?) {
        // Replaces all stored rentals. A null or empty list leaves none stored.
        db.executeTransaction {
            delete(Rental::class.java)
            rentals.takeIfNotEmpty()?.insertAllInto(this)
        }
    }

    override fun saveRentalState(value: DropoffStatus) {
        // apply writes asynchronously, and getRentalEventSource reads the value back through
        // DropoffStatus.fromValue.
        prefs.edit()
            .putString(KEY_RENTAL_STATE, value.value)
            .apply()
    }

    override fun observeRentals(): Flow<List<Rental>> {

        // Each emission of the live results is mapped to a read-only list, with a null result
        // becoming an empty list. flowOn runs that mapping on IO, and a null query yields an empty
        // flow.
        return db
            .where(Rental::class.java)
            ?.findAll()
            ?.asFlow()
            ?.map { (it.detachCopyAll() ?: emptyList()).toImmutableList() }
            ?.flowOn(Dispatchers.IO)
            ?: emptyFlow()
    }

    /**
     * Unlike getRentalStatus, the result is not passed through detachCopy.
     */
    override fun getLowBatteryNotification(rentalId: Int, vehicleId: Int) = db
        .where(LowBatteryNotification::class.java)
        ?.equalTo("entry", buildEntryKey(rentalId, vehicleId))
        ?.findFirst()

    override fun saveRental(rental: Rental?) {
        db.executeTransaction {
            rental?.insertInto(this)
        }
    }

    override fun saveDefaultRentalStatus(rentalId: Int) {
        db.executeTransaction {
            // Stores a default status for this rental
            RentalStatus(rentalId = rentalId).insertInto(this)
        }
    }

    /**
     * Rentals are sorted by finishedAt, then by startedAt, both ascending.
     */
    override fun getRentals(): List<Rental>? = db
        .where(Rental::class.java)
        ?.findAll()
        ?.sort("finishedAt", Sort.ASCENDING, "startedAt", Sort.ASCENDING)
        ?.detachCopyAll()

    override fun getRental(rentalId: Int) = db
        .where(Rental::class.java)
        ?.equalTo("id", rentalId)
        ?.findFirst()

    /**
     * Only the preferences are cleared. Rentals, statuses and notification entries in Realm stay.
     */
    override fun clear() {
        prefs.clear()
    }

    override fun getRentalStatus(rentalId: Int): RentalStatus? {
        return db
            .where(RentalStatus::class.java)
            ?.equalTo("rentalId", rentalId)
            ?.findFirst()
            ?.detachCopy()
    }

    /**
     * With nothing saved, fromValue receives null.
     */
    override fun getRentalEventSource() = DropoffStatus.fromValue(
        prefs.getString(KEY_RENTAL_STATE, null)
    )

    /**
     * Records the pair as one entry, for example rental 12 and vehicle 7 give "12_7", which
     * getLowBatteryNotification later looks up.
     */
    override fun setRentalVehicle(rentalId: Int, vehicleId: Int) {
        db.executeTransaction {
            LowBatteryNotification(buildEntryKey(rentalId, vehicleId)).insertInto(this)
        }
    }

    private companion object {
        const val KEY_RENTAL_STATE = "rental-state"
    }
}
