/*
 * Keeps one Realm setup for the process and one open Realm per thread, and every query and write
 * goes through it. Call start before anything else: it initializes Realm, builds the configuration
 * with the model modules and migration, and makes that configuration the default. Each operation
 * calls getInstance, which reuses this thread's cached Realm or opens a new default one. When no
 * instance can be opened, getInstance yields null and the operation silently does nothing. If
 * opening needs a migration or is denied permission, the database file is deleted and reopened
 * empty. terminate closes this thread's instance and clears its cache entry.
 */
package bike.donkey.model.db

import android.content.Context
import bike.donkey.ralvolin.model.db.DbStorage
import bike.donkey.model.Account
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmMigrationNeededException
import io.realm.RealmModel
import io.realm.RealmObject
import data.realm.isDetached

object DbModelStorage : DbStorage {

    /**
     * Schema version set on the configuration; DbMigration runs when the stored file's version
     * differs.
     */
    const val SCHEMA_VERSION = 35L

    /**
     * A Realm instance may only be used on the thread that opened it, so each thread caches its
     * own.
     */
    private val threadInstanceCache = ThreadLocal<Realm>()

    /**
     * Set only by start; dropAndRecreate reads it, so start must run before any instance is
     * recreated.
     */
    private lateinit var config: RealmConfiguration

    override fun changeConfig() {
        // Only opens or reopens this thread's instance; the returned Realm is discarded.
        this.getInstanceFromCacheOrCreate()
    }

    override fun start(context: Context, additionalModule: Any?) {
        Realm.init(context)
        val builder = RealmConfiguration.Builder()
        // Exactly one of the two branches runs: both modules are registered with an additional
        // module, otherwise just the model module.
        if (null != additionalModule) builder.modules(DbModelModule(), additionalModule)
        if (null == additionalModule) builder.modules(DbModelModule())
        config = builder.schemaVersion(SCHEMA_VERSION)
                .allowWritesOnUiThread(true)
                .migration(DbMigration())
                .build()
        // Making this the default lets startNewInstance open instances with
        // Realm.getDefaultInstance.
        Realm.setDefaultConfiguration(config)
    }

    override fun terminate() {
        // If this thread had no instance, one is opened just to be closed; removing the entry
        // makes the next call open a fresh one.
        val realm = this.getInstance()
        realm?.close()
        this.threadInstanceCache.remove()
    }

    /**
     * Gives null when no instance opens, so callers must handle a missing query.
     */
    override fun <T : RealmModel> where(clazz: Class<T>): RealmQuery<T>? =
            this.getInstance()?.where(clazz)

    fun <T : RealmModel> save(realmObject: T) {
        // Realm requires a running write transaction here, so callers wrap this in
        // executeTransaction.
        this.getInstance()?.insertOrUpdate(realmObject)
    }

    fun <T : RealmModel> save(realmObject: Collection<T>) {
        this.getInstance()?.insertOrUpdate(realmObject)
    }

    fun <T : RealmModel> delete(clazz: Class<T>) {
        this.getInstance()?.executeTransaction { realm -> realm.delete(clazz) }
    }

    /**
     * A detached object is returned as is, and a managed one is copied out of Realm. Only a true
     * result counts as detached, so null also leads to a copy.
     */
    fun <T : RealmModel> detach(realmObject: T): T? =
            if (true == realmObject.isDetached()) realmObject
            else this.getInstance()?.copyFromRealm(realmObject)

    /**
     * The list is returned as a plain copy only if every element is detached. One managed element
     * sends the whole iterable through copyFromRealm, and an empty iterable gives an empty list.
     */
    fun <T : RealmModel> detach(realmObject: Iterable<T>): List<T>? =
            if (realmObject.all { true == it.isDetached() }) realmObject.toList()
            else this.getInstance()?.copyFromRealm(realmObject)

    /**
     * With onlyNewValues, CHECK_SAME_VALUES_BEFORE_SET skips writing fields whose value is
     * unchanged, so those fields raise no change notifications.
     */
    override fun <T : RealmModel> attach(realmObject: T, onlyNewValues: Boolean): T? =
            if (onlyNewValues) this.getInstance()?.copyToRealmOrUpdate(realmObject, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            else this.getInstance()?.copyToRealmOrUpdate(realmObject)

    override fun <T : RealmModel> attach(realmObject: Collection<T>, onlyNewValues: Boolean): List<T>? =
            if (onlyNewValues) this.getInstance()?.copyToRealmOrUpdate(realmObject, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            else this.getInstance()?.copyToRealmOrUpdate(realmObject)

    /**
     * If no instance opens, the caller's block never runs.
     */
    override fun executeTransaction(transaction: (Realm) -> Unit) {
        this.getInstance()?.executeTransaction { realm -> transaction(realm) }
    }

    override fun deleteAll(force: Boolean, withTransaction: Realm?) {
        // The Account table is only cleared when forced
        fun deleteAll(realm: Realm) {
            // Every class in the configuration is deleted, the additional module's classes
            // included. With force=false, Account rows stay and all other tables are emptied.
            realm.configuration.realmObjectClasses
                    .filter { clazz -> clazz != Account::class.java || force }
                    .forEach {
                        realm.delete(it)
                    }
        }
        // A given realm means the caller's transaction is already open; otherwise a new
        // transaction is started.
        if (null != withTransaction) deleteAll(withTransaction)
        if (null == withTransaction) this.getInstance()?.executeTransaction { deleteAll(it) }

    }

    private fun getInstance() = this.getInstanceFromCacheOrCreate()

    // Replaces a closed per-thread instance and never hands out a closed one
    private fun getInstanceFromCacheOrCreate(): Realm? {
        val current = this.threadInstanceCache.get()
        // A missing entry counts as closed, so the first call on a thread also opens an instance.
        if (current?.isClosed ?: true) {
            this.threadInstanceCache.remove()
            // A null result leaves the entry empty, so the next call retries.
            this.threadInstanceCache.set(this.startNewInstance())
        }
        // Returns null rather than ever handing out a closed instance.
        return this.threadInstanceCache.get()?.let { if (it.isClosed) null else it }
    }

    private fun startNewInstance(): Realm? {
        return try {
            Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            // Deleting and reopening loses all stored data.
            this.dropAndRecreate(e)
        } catch (e: RealmError) {
            // Only a message containing "Permission denied" leads to deletion; any other
            // RealmError, or a null message, gives null.
            if ((e.message ?: "").contains("Permission denied")) dropAndRecreate(e)
            else failMiserable(e)
        } catch (e: Exception) {
            failMiserable(e)
        }
    }

    private fun dropAndRecreate(reason: Throwable): Realm? {
        return try {
            reason.printStackTrace()
            // Needs config from start; an exception here is caught below and gives null.
            Realm.deleteRealm(config)
            Realm.setDefaultConfiguration(config)
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            failMiserable(e)
        }
    }

    /**
     * Only prints the trace; the null return makes every caller of getInstance skip its work.
     */
    private fun failMiserable(reason: Throwable): Realm? {
        reason.printStackTrace()
        return null
    }
}

/** A model that is no RealmObject can't tell, and gives null. */
private fun RealmModel.isDetached(): Boolean? = (this as? RealmObject)?.isDetached()
