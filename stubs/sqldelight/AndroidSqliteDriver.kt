// Stand-in for SQLDelight's AndroidSqliteDriver (app.cash.sqldelight:android-driver, not served here):
// runs the generated queries on android.database.sqlite. A null name gives an in-memory database.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

class AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String? = null,
) : SqlDriver {
    private var opened: SQLiteDatabase? = null
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            opened = db
            schema.create(this@AndroidSqliteDriver)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            opened = db
            schema.migrate(this@AndroidSqliteDriver, oldVersion.toLong(), newVersion.toLong())
        }
    }
    private val database: SQLiteDatabase get() = opened ?: helper.writableDatabase
    private val transactions = ThreadLocal<Transacter.Transaction?>()
    private val listeners = mutableMapOf<String, MutableSet<Query.Listener>>()

    private class Binds : SqlPreparedStatement {
        val binds = mutableListOf<(SQLiteProgram) -> Unit>()
        private fun bind(index: Int, value: Any?, set: SQLiteProgram.(Int) -> Unit) {
            binds += { if (value == null) it.bindNull(index + 1) else it.set(index + 1) }
        }
        override fun bindBytes(index: Int, bytes: ByteArray?) = bind(index, bytes) { bindBlob(it, bytes) }
        override fun bindLong(index: Int, long: Long?) = bind(index, long) { bindLong(it, long!!) }
        override fun bindDouble(index: Int, double: Double?) = bind(index, double) { bindDouble(it, double!!) }
        override fun bindString(index: Int, string: String?) = bind(index, string) { bindString(it, string!!) }
        override fun bindBoolean(index: Int, boolean: Boolean?) =
            bind(index, boolean) { bindLong(it, if (boolean!!) 1L else 0L) }
    }

    private class Rows(private val cursor: Cursor) : SqlCursor {
        override fun next() = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int) = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int) = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
    }

    /**
     * The identifier and parameter count are ignored in this stub, and so is the identifier in
     * execute below, so each call prepares its SQL again. SQLDelight's AndroidSqliteDriver instead
     * keeps prepared statements cached by identifier.
     */
    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val binds = Binds().apply { binders?.invoke(this) }.binds
        val cursor = database.rawQueryWithFactory({ _, driver, table, query ->
            binds.forEach { it(query) }
            SQLiteCursor(driver, table, query)
        }, sql, null, "")
        return cursor.use { QueryResult.Value(mapper(Rows(it)).value) }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val binds = Binds().apply { binders?.invoke(this) }.binds
        return database.compileStatement(sql).use { statement ->
            binds.forEach { it(statement) }
            QueryResult.Value(statement.executeUpdateDelete().toLong())
        }
    }

    private inner class Transaction(
        override val enclosingTransaction: Transacter.Transaction?,
    ) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(Transaction(enclosing).also { transactions.set(it) })
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners[it]?.remove(listener) }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
            .forEach { it.queryResultsChanged() }
    }

    override fun close() = helper.close()
}
