/*
 * SQLDelight database for lock eKeys. Schema creates the single Ekey table, and EkeyDatabaseImpl
 * shares its driver between the transacter and EkeyQueries. Other code gets the schema and new
 * instances through the KClass extensions.
 */
package app.lockdb

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.donkey.EkeyAdapter
import app.donkey.EkeyDatabase
import app.donkey.EkeyQueries
import kotlin.reflect.KClass

internal val KClass<EkeyDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = EkeyDatabaseImpl.Schema

internal fun KClass<EkeyDatabase>.newInstance(driver: SqlDriver, EkeyAdapter: EkeyAdapter):
    EkeyDatabase = EkeyDatabaseImpl(driver, EkeyAdapter)

private class EkeyDatabaseImpl(
  driver: SqlDriver,
  EkeyAdapter: EkeyAdapter,
) : TransacterImpl(driver), EkeyDatabase {
  // One queries object, created once with the adapter and returned by every queries() call.
  private val ekeyQueries: EkeyQueries = EkeyQueries(driver, EkeyAdapter)

  override fun queries(): EkeyQueries = ekeyQueries

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // lockName is the primary key, so each lock has at most one row; position defaults to 0.
      driver.execute(null, """
          |CREATE TABLE Ekey (
          |  key TEXT NOT NULL,
          |  lockName TEXT NOT NULL PRIMARY KEY,
          |  passKey TEXT NOT NULL,
          |  position INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    /**
     * The schema version is 1, so no steps run and the result is Unit.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
