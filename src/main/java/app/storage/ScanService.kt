/*
 * ScanServiceImpl turns each eKey call into one query keyed by lock name, using the database's
 * generated queries. findKey maps the returned row into a LockCommand.
 */
package app.storage

import app.donkey.ClientConfig
import app.donkey.EkeyDatabase
import app.lock.LockCommand
import app.startup.StartupMarker

/** The lock keys (eKeys) kept in the lock library's database. */
interface ScanService : StartupMarker {
    fun saveKey(lockName: String, key: String, passKey: String)
    fun findKey(lockName: String): LockCommand?
    fun markUsed(lockName: String)
    fun removeKey(lockName: String)
}

class ScanServiceImpl(private val database: EkeyDatabase, private val donkeyConfig: ClientConfig?) : ScanService {
    private val queries get() = database.queries()

    override fun saveKey(lockName: String, key: String, passKey: String) = queries.insertEkey(lockName, key, passKey)

    /**
     * The row arrives as key, name, passKey, position and is reordered into LockCommand's
     * name-first order. No row gives null, and executeAsOneOrNull throws if more than one row
     * matches.
     */
    override fun findKey(lockName: String): LockCommand? =
        queries.selectEkey(lockName) { key, name, passKey, position -> LockCommand(name, key, passKey, position) }.executeAsOneOrNull()

    override fun markUsed(lockName: String) = queries.incrementPosition(lockName)

    override fun removeKey(lockName: String) = queries.deleteEkey(lockName)
}
