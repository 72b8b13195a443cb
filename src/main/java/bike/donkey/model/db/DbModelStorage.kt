package bike.donkey.model.db

import android.content.Context
import bike.donkey.core.util.BooleanHelper
import bike.donkey.ralvolin.model.db.DbStorage
import bike.donkey.model.Account
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmMigrationNeededException
import io.realm.i0

object DbModelStorage : DbStorage {

    /**
     * A schema mismatch that DbMigration can't handle ends in dropAndRecreate.
     */
    const val SCHEMA_VERSION = 35L

    /**
     * Realm instances are thread-confined, so each thread keeps its own.
     */
    private val threadInstanceCache = ThreadLocal<Realm>()

    private lateinit var config: RealmConfiguration

    /**
     * Only refreshes the calling thread's cached instance; config stays unchanged.
     */
    override fun changeConfig() {
        this.getInstanceFromCacheOrCreate()
    }

    override fun start(context: Context, additionalModule: Any?) {
        Realm.init(context)
        val builder = RealmConfiguration.Builder()
        // Host modules share this configuration and schema version.
        if (null != additionalModule) builder.modules(DbModelModule(), additionalModule)
        if (null == additionalModule) builder.modules(DbModelModule())
        config = builder.schemaVersion(SCHEMA_VERSION)
                .allowWritesOnUiThread(true)
                .migration(DbMigration())
                .build()
        Realm.a1(config)
    }

    /**
     * Only the calling thread's instance is closed and uncached.
     */
    override fun terminate() {
        val realm = this.getInstance()
        realm?.close()
        this.threadInstanceCache.remove()
    }

    /**
     * With no usable instance on this thread, queries return null and writes are skipped.
     */
    override fun <T : i0> where(clazz: Class<T>): RealmQuery<T>? =
            this.getInstance()?.where(clazz)

    fun <T : i0> save(realmObject: T) {
        this.getInstance()?.X0(realmObject)
    }

    fun <T : i0> save(realmObject: Collection<T>) {
        this.getInstance()?.Y0(realmObject)
    }

    fun <T : i0> delete(clazz: Class<T>) {
        this.getInstance()?.H0 { realm -> realm.delete(clazz) }
    }

    /**
     * Already detached objects come back as they are, without a copy.
     */
    fun <T : i0> detach(realmObject: T): T? =
            if (true == realmObject.isDetached()) realmObject
            else this.getInstance()?.g0(realmObject)

    /**
     * One attached element sends the whole list through m0; an empty input gives an empty list.
     */
    fun <T : i0> detach(realmObject: Iterable<T>): List<T>? =
            if (realmObject.all { true == it.isDetached() }) realmObject.toList()
            else this.getInstance()?.m0(realmObject)

    override fun <T : i0> attach(realmObject: T, onlyNewValues: Boolean): T? =
            if (onlyNewValues) this.getInstance()?.v0(realmObject, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            else this.getInstance()?.v0(realmObject)

    override fun <T : i0> attach(realmObject: Collection<T>, onlyNewValues: Boolean): List<T>? =
            if (onlyNewValues) this.getInstance()?.w0(realmObject, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            else this.getInstance()?.w0(realmObject)

    override fun executeTransaction(transaction: (Realm) -> Unit) {
        this.getInstance()?.H0 { realm -> transaction(realm) }
    }

    override fun deleteAll(force: Boolean, withTransaction: Realm?) {
        // The Account table is only cleared when forced
        fun deleteAll(realm: Realm) {
            realm.configuration.realmObjectClasses
                    .filter { clazz -> clazz != Account::class.java || force }
                    .forEach {
                        realm.delete(it)
                    }
        }
        // A given realm must already be in a write transaction; none is opened here.
        if (null != withTransaction) deleteAll(withTransaction)
        if (null == withTransaction) this.getInstance()?.H0 { deleteAll(it) }

    }

    private fun getInstance() = this.getInstanceFromCacheOrCreate()

    // Replaces a closed per-thread instance and never hands out a closed one
    private fun getInstanceFromCacheOrCreate(): Realm? {
        val current = this.threadInstanceCache.get()
        if (BooleanHelper.isTrue(current?.J())) {
            this.threadInstanceCache.remove()
            this.threadInstanceCache.set(this.startNewInstance())
        }
        return this.threadInstanceCache.get()?.let { if (it.J()) null else it }
    }

    private fun startNewInstance(): Realm? {
        return try {
            Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            this.dropAndRecreate(e)
        } catch (e: RealmError) {
            // Only "Permission denied" errors are retried like a migration failure; others give
            // null.
            if ((e.message ?: "").contains("Permission denied")) dropAndRecreate(e)
            else failMiserable(e)
        } catch (e: Exception) {
            failMiserable(e)
        }
    }

    private fun dropAndRecreate(reason: Throwable): Realm? {
        return try {
            reason.printStackTrace()
            Realm.m(config)
            Realm.a1(config)
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            failMiserable(e)
        }
    }

    /**
     * Errors are printed, never thrown, so callers only see null.
     */
    private fun failMiserable(reason: Throwable): Realm? {
        reason.printStackTrace()
        return null
    }
}
