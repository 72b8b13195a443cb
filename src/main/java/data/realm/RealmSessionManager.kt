package data.realm

import android.content.Context
import bike.donkey.core.android.db.DbCoreModule
import bike.donkey.core.android.model.Account
import checks.orTrue
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmMigrationNeededException

/**
 * Each thread keeps its own Realm instance. start must run first because config is lateinit.
 */
object RealmSessionManager : RealmSession {
    // Configuration
    private lateinit var config: RealmConfiguration

    // This is set as thread local realm
    private val threadRealm = ThreadLocal<Realm?>()

    // Delete all realm objects; accounts are kept unless forced
    private fun clearRealmClasses(realm: Realm, force: Boolean) {
        // Iterates over every class in the schema. Account rows survive unless force is true.
        realm.configuration.realmObjectClasses
            .filter { force || it != Account::class.java }
            .forEach { realm.delete(it) }
    }

    // Clearing run inside a transaction
    private fun clearInTransaction(force: Boolean, realm: Realm) {
        clearRealmClasses(realm, force)
    }

    override fun close() {
        // Closes only the calling thread's instance.
        getRealm()?.close()
        threadRealm.remove()
    }

    /**
     * A passed realm must already be inside a transaction. Otherwise a new transaction is opened,
     * and nothing happens if no realm opens.
     */
    override fun deleteAll(force: Boolean, withTransaction: Realm?) {
        withTransaction?.let {
            clearRealmClasses(withTransaction, force)
        }
        if (withTransaction == null)
            getRealm()?.executeTransaction { clearInTransaction(force, it) }
    }

    override fun start(context: Context, additionalModule: Any?) {
        Realm.init(context)

        // DbCoreModule is always included, plus additionalModule when one is given.
        val builder = RealmConfiguration.Builder()
        additionalModule?.let {
            builder.modules(
                DbCoreModule(),
                it
            )
        }
        additionalModule ?: builder.modules(DbCoreModule())
        // The schema version must rise, with DbMigration updated, whenever the model changes.
        config = builder
            .schemaVersion(50L)
            .allowWritesOnUiThread(true)
            .migration(AppRealmMigration())
            .build()
        Realm.setDefaultConfiguration(config)
    }

    override fun refresh() {
        // Only ensures an open instance exists for this thread. It reopens the instance if it was
        // closed.
        getThreadRealm()
    }

    override fun executeTransaction(transaction: Realm.() -> Unit) {
        getRealm()?.executeTransaction { transaction(it) }
    }

    override fun <T> where(clazz: Class<T>): RealmQuery<T>? where T : RealmObject {
        return getRealm()?.where(clazz)
    }

    /**
     * Returns a detached version of the given Realm object.
     *
     * - If already detached: returns it immediately (no copy).
     * - If managed: copies via [Realm.copyFromRealm] and returns the detached copy.
     * - Returns null if a copy is needed but the realm is unavailable.
     */
    fun <T : RealmObject> toManaged(realmObject: T): T? {
        // Already detached: skip the copy
        if (realmObject.isDetached())
            return realmObject

        // Managed: copy out of the DB to get a detached instance
        return getRealm()?.copyFromRealm(realmObject)
    }

    /**
     * Returns detached versions of all objects in the given collection.
     *
     * - If all are detached: converts to a List and returns (no copy).
     * - If any are managed: copies all via [Realm.copyFromRealm].
     * - Returns null if a copy is needed but the realm is unavailable.
     */
    fun <T : RealmObject> toManagedList(realmObject: Iterable<T>): List<T>? {
        // All detached: no copy needed
        if (realmObject.all { it.isDetached() })
            return realmObject.toList()

        // At least one managed: bulk copy
        return getRealm()?.copyFromRealm(realmObject)
    }

    /**
     * Deletes the whole realm file, including Account rows, and then opens an empty database.
     */
    private fun reopenWithConfig(reason: Throwable): Realm? {
        // Catch any exception that happens while opening the DB (this is going to be the final attempt)
        try {
            reason.printStackTrace()
            Realm.deleteRealm(config)
            Realm.setDefaultConfiguration(config)
            return Realm.getDefaultInstance()
        } catch (e: Exception) {
            return handleOpenFailure(e)
        }
    }

    /**
     * Callers treat null as no realm and skip the operation.
     */
    private fun handleOpenFailure(reason: Throwable): Realm? {
        reason.printStackTrace()
        return null
    }

    private fun getRealm(): Realm? {
        return getThreadRealm()
    }

    /**
     * A failed open stores null, so the next call tries to open again.
     */
    private fun getThreadRealm(): Realm? {
        // Open a new realm instance if there is none or it has been closed
        if (threadRealm.get()?.isClosed.orTrue()) {
            threadRealm.remove()
            threadRealm.set(openRealm())
        }

        return threadRealm.get()
            ?.takeIf { !it.isClosed }
    }

    private fun openRealm(): Realm? {
        try {
            return Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            return reopenWithConfig(e)
        } catch (e: RealmError) {
            // Only a permission error wipes the file. Other errors return null and leave the data
            // in place.
            return if ((e.message ?: "").contains("Permission denied")) {
                reopenWithConfig(e)
            } else {
                handleOpenFailure(e)
            }
        } catch (e: Exception) {
            return handleOpenFailure(e)
        }
    }
}
