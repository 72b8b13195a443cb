/*
 * Runs insert, increment, delete and select statements on the Ekey table through a SqlDriver. Each
 * write executes its statement under a fixed identifier, then notifies listeners of the Ekey
 * table. selectEkey returns a Query that binds the lock name when executed and registers its
 * listeners on that same table, so every write here reaches them.
 */
package app.donkey

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class EkeyQueries(
    driver: SqlDriver,
    private val EkeyAdapter: EkeyAdapter
) : TransacterImpl(driver) {
    fun insertEkey(
        name: String,
        key: String,
        passKey: String
    ) {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing;
        // position is not bound here.
        driver.execute(1955018931, """
        |INSERT OR REPLACE INTO Ekey (lockName, key, passKey)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            bindString(0, name)
            bindString(1, key)
            bindString(2, passKey)
        }
        notifyQueries(1955018931) { emit ->
            emit("Ekey")
        }
    }

    fun incrementPosition(name: String) {
        // Increments inside SQL, so no prior read is needed; a name with no row changes nothing.
        driver.execute(-1887196946, "UPDATE Ekey SET position = position + 1 WHERE lockName = ?", 1) {
            bindString(0, name)
        }
        notifyQueries(-1887196946) { emit ->
            emit("Ekey")
        }
    }

    fun deleteEkey(name: String) {
        driver.execute(1853975943, "DELETE FROM Ekey WHERE lockName = ?", 1) {
            bindString(0, name)
        }
        notifyQueries(1853975943) { emit ->
            emit("Ekey")
        }
    }

    /**
     * Columns are read by index 0 to 3 with !! on each, so a null in any column throws; position
     * is decoded to Int by the adapter.
     */
    fun <T : Any> selectEkey(name: String, mapper: (
        key: String,
        lockName: String,
        passKey: String,
        position: Int
    ) -> T): Query<T> = EkeyQuery(name) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            EkeyAdapter.positionAdapter.decode(cursor.getLong(3)!!)
        )
    }

    private inner class EkeyQuery<out T : Any>(
        val name: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1955009786, "SELECT * FROM Ekey WHERE ? = lockName", mapper, 1) {
            bindString(0, name)
        }

        /**
         * Listens on the whole Ekey table, not just this lock name's row.
         */
        override fun addListener(listener: Query.Listener) {
            this@EkeyQueries.driver.addListener("Ekey", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            this@EkeyQueries.driver.removeListener("Ekey", listener = listener)
        }

        override fun toString(): String = "Ekey.sq:get"
    }
}
